/*
 * Turns clicks in the gamerule menu into rule changes: the clicked item's material tells the
 * current state, its display name yields the rule name, and the rule is flipped in the player's
 * world.
 */
package de.brarevia.gb.events;

import de.brarevia.gb.Main;
import de.brarevia.gb.utils.Management;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class InventoryEvent implements Listener {
	
	private static void writeCancelClose(InventoryClickEvent e, Player p, String msg) {
		p.sendMessage(Main.prefix + msg);
		e.setCancelled(true);
		p.closeInventory();
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		String messageOut = "";
		
		Player p = (Player) e.getWhoClicked();
		
		// Clicks on empty slots inside the menu are cancelled so nothing can be placed there.
		if (e.getView().getTitle().equalsIgnoreCase(Main.guiTitle) && e.getCurrentItem() == null) {
			
			e.setCancelled(true);
			return;
			
		} else if (e.getView().getTitle().equalsIgnoreCase(Main.guiTitle)
				&& e.getCurrentItem() != null) {
			
			// Permission is checked again on every click, not only when the menu is opened.
			if (!Management.permCheck("use", p)) {
				e.setCancelled(true);
				p.closeInventory();
				return;
				
			} else {
				String rulename = "";
				
				if (e.getView().getTitle().equalsIgnoreCase(Main.guiTitle)) {
					ItemStack it = e.getCurrentItem();
					
					// An enabled-material item means the rule is on, so it is switched off and the
					// disabled message is built.
					if (it.getType() == Material.getMaterial(Main.enabledRuleItem)) {
						// With the name pattern "Rule %RULENAME%" and the display name "Rule
						// doFireTick", the placeholder is token 1, so the extracted name is
						// doFireTick.
						rulename = Management.extractRuleName(Main.enabledRuleItemName, it.getItemMeta().getDisplayName());
						
						messageOut += Management.replacePlaceholderString(Main.disabledRule, "%RULENAME%", rulename);
						
						Management.controlWorldRule(rulename, p, false);
						
					} else if (it.getType() == Material.getMaterial(Main.disabledRuleItem)) {
						rulename = Management.extractRuleName(Main.disabledRuleItemName, it.getItemMeta().getDisplayName());
						
						messageOut += Management.replacePlaceholderString(Main.enabledRule, "%RULENAME%", rulename);
						
						Management.controlWorldRule(rulename, p, true);
						
					}
					// Cancelling keeps the item in the menu, and closing forces a reopen through
					// /gb to show the new state.
					writeCancelClose(e, p, messageOut);
				}
			}
		}
	}
}
