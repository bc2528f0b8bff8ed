/*
 * Builds the gamerule menu for a player: it lists each boolean rule, reads its value in the
 * player's world, and places an enabled- or disabled-style item per rule before opening the
 * inventory.
 */
package de.brarevia.gb.utils;

import de.brarevia.gb.Main;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameRule;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryManager {
	
	/**
	 * This placeholder must match the one InventoryEvent splits on, or rule names cannot be
	 * recovered from clicked items.
	 */
	private static String rulereplacementstring = "%RULENAME%";
	
	public static void openGameruleMenu(Player p) {
		
		World ruleWorld = p.getWorld();
		
		// The list size sets the inventory size: for example, 40 rules give max(36, 48) = 48,
		// which becomes 5 rows of 45 slots.
		List<GameRule> grList = Management.getBooleanRules();
		
		// 36 slots, or whole rows for all rules past that. Rule j goes into slot j.
		Inventory inv = Bukkit.createInventory(null, Math.max(36, grList.size() + 8) / 9 * 9, Main.guiTitle);
		
		for (int j = 0; j < grList.size(); j++) {
			GameRule rule = grList.get(j);
			// The cast holds because getBooleanRules keeps only Boolean-typed rules.
			boolean checkRule = (Boolean) ruleWorld.getGameRuleValue(rule);
			ItemStack grItem;
			
			// The configured name and lore templates get the rule's name substituted, so the name
			// can later be parsed back.
			if (checkRule) {
				grItem = ItemManager.createItem(
						Management.replacePlaceholderString(Main.enabledRuleItemName, rulereplacementstring, rule.getName()),
						Material.getMaterial(Main.enabledRuleItem),
						Management.replacePlaceholderString(Main.enabledRuleItemLore, rulereplacementstring, rule.getName()));
			} else {
				grItem = ItemManager.createItem(
						Management.replacePlaceholderString(Main.disabledRuleItemName, rulereplacementstring, rule.getName()),
						Material.getMaterial(Main.disabledRuleItem),
						Management.replacePlaceholderString(Main.disabledRuleItemLore, rulereplacementstring, rule.getName()));
			}
			
			inv.setItem(j, grItem);
		}
		p.openInventory(inv);
	}
	
	private InventoryManager() {
	}
}
