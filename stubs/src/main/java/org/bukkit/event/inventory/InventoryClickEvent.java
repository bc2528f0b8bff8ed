// Stand-in for the Bukkit API.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	
	private final InventoryView view;
	private final ItemStack currentItem;
	private boolean cancelled;
	
	public InventoryClickEvent(InventoryView view, int slot) {
		this.view = view;
		// Copied once from the top inventory; Bukkit reads the clicked slot live.
		currentItem = view.getTopInventory().getItem(slot);
	}
	
	public Player getWhoClicked() {
		return view.getPlayer();
	}
	
	public InventoryView getView() {
		return view;
	}
	
	public ItemStack getCurrentItem() {
		return currentItem;
	}
	
	public boolean isCancelled() {
		return cancelled;
	}
	
	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
