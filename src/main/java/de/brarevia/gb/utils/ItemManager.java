/*
 * Creates a menu item of the given material with a colour-translated display name and a three-line
 * lore.
 */
package de.brarevia.gb.utils;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemManager {
	
	static ItemStack createItem(String iName, Material iMaterial, String iLore) {
		ItemStack item = new ItemStack(iMaterial);
		
		ItemMeta meta = item.getItemMeta();
		List<String> lore = new ArrayList<String>();
		
		meta.setDisplayName(Management.convertStringColor(iName));
		// Blank lines frame the configured lore text.
		lore.add("");
		lore.add(Management.convertStringColor(iLore));
		lore.add("");
		
		meta.setLore(lore);
		item.setItemMeta(meta);
		
		return item;
	}
	
	private ItemManager() {
	}
}
