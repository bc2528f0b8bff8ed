// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	
	private static Server server;
	
	static void setServer(Server instance) {
		// Bukkit refuses a second server; this overwrites.
		server = instance;
	}
	
	public static Server getServer() {
		return server;
	}
	
	public static ConsoleCommandSender getConsoleSender() {
		return server.getConsoleSender();
	}
	
	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}
	
	public static BukkitScheduler getScheduler() {
		return server.getScheduler();
	}
	
	public static Collection<Player> getOnlinePlayers() {
		return server.getOnlinePlayers();
	}
	
	public static boolean getOnlineMode() {
		return false;
	}
	
	public static String getName() {
		return "Bukkit API stand-in";
	}
	
	public static String getVersion() {
		return "1.0";
	}
	
	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		// Owner ignored, any size accepted; Bukkit requires a multiple of 9.
		return new Inventory(size, title);
	}
	
	private Bukkit() {
	}
}
