// Stand-in for the Bukkit API.
package org.bukkit.inventory;

public class Inventory {
	
	final String title;
	private final ItemStack[] items;
	
	public Inventory(int size, String title) {
		this.title = title;
		items = new ItemStack[size];
	}
	
	public int getSize() {
		return items.length;
	}
	
	public ItemStack getItem(int index) {
		return items[index];
	}
	
	public void setItem(int index, ItemStack item) {
		// Stores the reference itself; servers store a copy.
		items[index] = item;
	}
}
