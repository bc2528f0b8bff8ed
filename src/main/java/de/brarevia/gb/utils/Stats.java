package de.brarevia.gb.utils;

import java.io.File;

import org.bstats.bukkit.Metrics;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * bStats metrics for this plug-in.
 */
public class Stats extends Metrics {
	
	private final File config;
	
	public Stats(JavaPlugin plugin, int serviceId) {
		super(plugin, serviceId);
		config = new File(plugin.getDataFolder().getParentFile(), "bStats/config.yml");
	}
	
	/**
	 * Reads the enabled switch that Metrics keeps in plugins/bStats/config.yml.
	 */
	public boolean isEnabled() {
		return YamlConfiguration.loadConfiguration(config).getBoolean("enabled", true);
	}
}
