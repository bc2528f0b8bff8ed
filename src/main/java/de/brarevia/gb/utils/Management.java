package de.brarevia.gb.utils;

import de.brarevia.gb.Main;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameRule;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class Management {
	
	static Random rand = new Random();
	
	/*
	 * 
	 * Changes the state of the given rule in the user's world
	 * 
	 * */
	public static void controlWorldRule(String rulename, Player p, boolean value) {
		
		// Only the player's current world is changed.
		World w = p.getWorld();
		
		// The match is case-insensitive. An unknown name changes nothing, and only boolean rules
		// can match.
		for (GameRule gr : getBooleanRules()) {
			if (gr.getName().equalsIgnoreCase(rulename)) {
				w.setGameRule(gr, value);
			}
		}
		
	}
	
	/*
	 * 
	 * Translates '&' color codes. The umlaut replacements map each
	 * character onto itself and leave the text unchanged.
	 * 
	 * */
	public static String convertStringColor(String eingabe) {
		String b;
		
		b = ChatColor.translateAlternateColorCodes('&', eingabe);
		
		final String a_ = "\u00c4";
		final String o_ = "\u00d6";
		final String u_ = "\u00dc";
		final String _a = "\u00e4";
		final String _o = "\u00f6";
		final String _u = "\u00fc";
		final String ss = "\u00df";
		
		b = b.replace("\u00c4", a_);
		b = b.replace("\u00d6", o_);
		b = b.replace("\u00dc", u_);
		b = b.replace("\u00e4", _a);
		b = b.replace("\u00f6", _o);
		b = b.replace("\u00fc", _u);
		b = b.replace("\u00df", ss);
		
		return b;
	}
	
	/*
	 * 
	 * This method disables this plugin
	 * 
	 * This method is unused
	 * 
	 * */
	public static void disablePlugin() {
		Bukkit.getServer().getPluginManager().disablePlugin(Main.getInstance());
	}
	
	/*
	 * 
	 * This method needs the first parameter to be a String constructed like [Text] %RULENAME% [Text],
	 * the second parameter needs to be a String constructed like [Text] <CUSTOM RULENAME> [Text]
	 * which means, that the Text in both Strings need to be identical
	 * 
	 * */
	public static String extractRuleName(String s, String t) {
		
		// Colors are stripped from both strings so their tokens compare as plain text.
		String s2 = ChatColor.stripColor(s);
		String t2 = ChatColor.stripColor(t);
		
		String[] tTokens = t2.split(" ");
		String[] sTokens = s2.split(" ");
		
		List<String> sAr = Arrays.asList(sTokens);
		List<String> tAr = Arrays.asList(tTokens);
		
		// Example: template "&aRule %RULENAME% on" and display name "Rule doFireTick on". After
		// stripping and splitting on spaces, the placeholder sits at index 1, and token 1 is
		// "doFireTick". The placeholder must be a separate token, or indexOf gives -1 and get
		// throws.
		int x = sAr.indexOf("%RULENAME%");
		
		return tAr.get(x); // s and t containing an identical String except for the rulename
	}
	
	/**
	 * Returns a new list in GameRule.values() order, which fixes the slot order of the menu.
	 * Integer-valued rules are left out.
	 */
	public static List<GameRule> getBooleanRules() {
		List<GameRule> grList = new ArrayList<GameRule>();
		
		for (GameRule rule : GameRule.values()) {
			if (rule.getType().isAssignableFrom(Boolean.class)) {
				grList.add(rule);
			}
		}
		
		return grList;
	}
	
	public static Boolean getConfigBoolean(String configKey) {
		return Main.getConf().getBoolean(configKey);
	}
	
	public static Integer getConfigInt(String configKey) {
		return Main.getConf().getInt(configKey);
	}
	
	public static Integer getConfigInteger(String configKey) {
		return Main.getConf().getInt(configKey);
	}
	
	public static String getConfigString(String configKey) {
		return Main.getConf().getString(configKey);
	}
	
	/**
	 * Reads a config string and translates '&' color codes. The key must exist, since the result
	 * of getString is used without a null check. The umlaut replacements leave the text unchanged.
	 */
	public static String getConfigValueColored(String configKey) {
		
		String b = Main.getConf().getString(configKey);
		
		final String a_ = "\u00c4";
		final String o_ = "\u00d6";
		final String u_ = "\u00dc";
		final String _a = "\u00e4";
		final String _o = "\u00f6";
		final String _u = "\u00fc";
		final String ss = "\u00df";
		
		b = b.replace("\u00c4", a_);
		b = b.replace("\u00d6", o_);
		b = b.replace("\u00dc", u_);
		b = b.replace("\u00e4", _a);
		b = b.replace("\u00f6", _o);
		b = b.replace("\u00fc", _u);
		b = b.replace("\u00df", ss);
		
		return ChatColor.translateAlternateColorCodes('&', b);
	}
	
	/*
	 * 
	 * Checks if a player does not possess the permission perm which could look like "use" or "use.1"
	 * and gives a message with the prefix and a custom
	 * message defined in the Main class, after returning the result as a boolean
	 * value
	 * 
	 * */
	public static boolean permCheck(String perm, Player p) {
		
		String permstring = "gamerulebox." + perm;
		
		// Either gamerulebox.<perm> or the wildcard node gamerulebox.* is enough. On failure the
		// player is also told, so callers need not send their own message.
		if (!p.hasPermission(permstring) && !p.hasPermission("gamerulebox.*")) {
			p.sendMessage(Main.prefix + Main.noPermissions);
			return false;
		}
		
		return true;
	}
	
	/*
	 * 
	 * This method will replace the String replace in the input String by the String
	 * replacement and return the result.
	 * 
	 * */
	public static String replacePlaceholderString(String input, String replace, String replacement) {
		
		String eingabe = input;
		
		if (eingabe.contains(replace)) {
			eingabe = eingabe.replace(replace, replacement);
		}
		
		return eingabe;
	}
	
	private Management() {
	}
	
}
