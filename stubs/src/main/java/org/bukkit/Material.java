// Stand-in for the Bukkit API.
package org.bukkit;

public enum Material {
	
	/**
	 * Only two materials here.
	 */
	GRAY_DYE, LIME_DYE;
	
	public static Material getMaterial(String name) {
		for (Material material : values()) {
			if (material.name().equals(name)) {
				return material;
			}
		}
		return null;
	}
}
