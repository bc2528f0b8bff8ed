// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender {
	
	private final String name;
	private final World world;
	private final Set<String> permissions = new HashSet<String>();
	private InventoryView view;
	
	public Player(String name, World world) {
		this.name = name;
		this.world = world;
	}
	
	public World getWorld() {
		return world;
	}
	
	public void addPermission(String node) {
		permissions.add(node);
	}
	
	public boolean hasPermission(String node) {
		// Exact nodes only; Bukkit also applies permission defaults, such as for operators.
		return permissions.contains(node);
	}
	
	@Override
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
	
	public InventoryView getOpenInventory() {
		// Null with no menu open, where Bukkit gives the player's crafting view.
		return view;
	}
	
	// Prints the title and each filled slot (see README).
	public InventoryView openInventory(Inventory inventory) {
		view = new InventoryView(this, inventory);
		System.out.println(name + ": menu " + view.getTitle());
		
		for (int i = 0; i < inventory.getSize(); i++) {
			ItemStack item = inventory.getItem(i);
			
			if (item != null) {
				System.out.println("  " + i + " " + item.getType() + " " + item.getItemMeta().getDisplayName() + " "
						+ item.getItemMeta().getLore());
			}
		}
		return view;
	}
	
	public void closeInventory() {
		if (view != null) {
			view = null;
			System.out.println(name + ": menu closed");
		}
	}
}
