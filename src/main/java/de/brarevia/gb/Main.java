/*
 * Bukkit plugin entry point that, on enable, loads config.yml, copies its message and item
 * settings into public static strings, and registers the click listener and the gb command. The
 * other classes read those statics directly: Management reads the config through getConf,
 * InventoryManager builds the menu from the item fields, and InventoryEvent matches clicks against
 * guiTitle. The statics and the instance stay null until onEnable has run.
 */
package de.brarevia.gb;

import de.brarevia.gb.commands.CommandCenter;
import de.brarevia.gb.events.InventoryEvent;
import de.brarevia.gb.utils.Management;
import de.brarevia.gb.utils.Stats;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	public static String prefix;
	public static String noPermissions;
	
	/**
	 * The item fields hold raw material names resolved with Material.getMaterial, while the name
	 * fields keep a %RULENAME% placeholder used both to build and to parse menu items.
	 */
	public static String disabledRuleItem;
	public static String disabledRuleItemName;
	public static String disabledRuleItemLore;
	
	public static String enabledRuleItem;
	public static String enabledRuleItemName;
	public static String enabledRuleItemLore;
	
	public static String helpMessage;
	/**
	 * InventoryEvent recognises the menu only by comparing the view title with this, ignoring
	 * case.
	 */
	public static String guiTitle;
	
	public static String enabledRule;
	public static String disabledRule;
	
	
	private static Main plugin;
	private static FileConfiguration config;
	
	public Main() {
	}
	
	public static FileConfiguration getConf() {
		return config;
	}
	
	public static Main getInstance() {
		return plugin;
	}
	
	/**
	 * Must run after setConf, because every Management getter reads Main.getConf(); the material
	 * names are read uncoloured so they stay valid lookups.
	 */
	private static void loadStringsFromConfig() {
		prefix = Management.getConfigValueColored("prefix");
		noPermissions = Management.getConfigValueColored("noperm");
		helpMessage = Management.getConfigValueColored("helpmessage");
		
		disabledRuleItem = Management.getConfigString("disabled.item");
		disabledRuleItemName = Management.getConfigValueColored("disabled.itemname");
		disabledRuleItemLore = Management.getConfigValueColored("disabled.itemlore");
		
		enabledRuleItem = Management.getConfigString("enabled.item");
		enabledRuleItemName = Management.getConfigValueColored("enabled.itemname");
		enabledRuleItemLore = Management.getConfigValueColored("enabled.itemlore");
		
		guiTitle = Management.getConfigValueColored("gui.title");
		enabledRule = Management.getConfigValueColored("gui.enabledmsg");
		disabledRule = Management.getConfigValueColored("gui.disabledmsg");
		
	}
	
	//Some necessary setters and getters start here >>
	
	public static void setConf(FileConfiguration conf) {
		Main.config = conf;
	}
	
	public static void setPlugin(Main instance) {
		plugin = instance;
	}
	
	//<< and end here
	
	@Override
	public void onDisable() {
		
		// Plugin shutdown logic
		this.getServer().getConsoleSender().sendMessage("> GameruleBox deactivated <");
	}
	
	@Override
	public void onEnable() {
		
		// Set first, because setConf below reads plugin.getConfig() and would fail on a null
		// instance.
		setPlugin(this);
		
		//Get the config
		File configFile = new File("plugins/" + this.getName() + "/config.yml");
		
		// The path is relative to the server's working directory; saveDefaultConfig only writes
		// the bundled file when none exists.
		if (!configFile.exists()) {
			this.saveDefaultConfig();
			setConf(plugin.getConfig());
		}
		
		setConf(plugin.getConfig());
		
		// Strings are loaded before the listener and command are registered, so the first click or
		// command already sees them.
		loadStringsFromConfig();
		
		this.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "> GameruleBox activated <");
		
		registerPluginEvents();
		
		Stats metrics = new Stats(plugin, 9495);
		
		if (!metrics.isEnabled()) {
			Bukkit.getConsoleSender().sendMessage("GameruleBox is not using metrics.");
		}
		
	}
	
	private void registerPluginEvents() {
		Bukkit.getPluginManager().registerEvents(new InventoryEvent(), this);
		
		// Routes the gb command declared by the plugin to CommandCenter.
		this.getCommand("gb").setExecutor(new CommandCenter());
	}

}
