// Stand-in for the Bukkit API.
package org.bukkit;

public enum ChatColor {
	
	/**
	 * Only GREEN here; Bukkit has every colour.
	 */
	GREEN('a');
	
	private final char code;
	
	ChatColor(char code) {
		this.code = code;
	}
	
	@Override
	public String toString() {
		return "\u00a7" + code;
	}
	
	public static String translateAlternateColorCodes(char altChar, String text) {
		char[] b = text.toCharArray();
		
		for (int i = 0; i < b.length - 1; i++) {
			if (b[i] == altChar && "0123456789AaBbCcDdEeFfKkLlMmNnOoRrXx".indexOf(b[i + 1]) > -1) {
				b[i] = '\u00a7';
				b[i + 1] = Character.toLowerCase(b[i + 1]);
			}
		}
		return new String(b);
	}
	
	public static String stripColor(String input) {
		return input == null ? null : input.replaceAll("(?i)\u00a7[0-9A-FK-ORX]", "");
	}
}
