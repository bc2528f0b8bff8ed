// Stand-in for the Bukkit API: a server that loads plugins/*.jar and runs console lines (README).
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

public class Server {
	
	private final World world = new World();
	private final Map<String, Player> players = new HashMap<String, Player>();
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();
	private final PluginManager pluginManager = new PluginManager();
	private final ConsoleCommandSender console = new ConsoleCommandSender() {
	};
	
	public Server() {
		Bukkit.setServer(this);
	}
	
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		File folder = new File("plugins");
		
		folder.mkdirs();
		for (File jar : folder.listFiles((dir, name) -> name.endsWith(".jar"))) {
			server.loadPlugin(jar);
		}
		
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				if (!server.dispatch(line)) {
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// bStats's thread runs on.
		System.exit(0);
	}
	
	// Loads a jar or classes folder by its plugin.yml, registers its commands and enables it.
	public void loadPlugin(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		
		for (Map.Entry<String, Map<String, Object>> command : description.getCommands().entrySet()) {
			commands.put(command.getKey(), new PluginCommand((String) command.getValue().get("usage")));
		}
		
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).newInstance();
		
		plugin.init(description, new File("plugins", description.getName()));
		plugins.add(plugin);
		// Bukkit loads every plugin before enabling any; here each is enabled as soon as it loads.
		plugin.setEnabled(true);
	}
	
	// Runs one console line (see README); false after stop.
	public boolean dispatch(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +");
		
		if (words[0].equals("stop")) {
			for (JavaPlugin plugin : plugins) {
				pluginManager.disablePlugin(plugin);
			}
			return false;
		} else if (words[0].equals("perm")) {
			getPlayer(words[1]).addPermission(words[2]);
		} else if (words.length > 1 && words[1].startsWith("/")) {
			dispatchCommand(getPlayer(words[0]), line.substring(line.indexOf('/') + 1));
		} else if (words.length > 2 && words[1].equals("click")) {
			InventoryClickEvent event = new InventoryClickEvent(getPlayer(words[0]).getOpenInventory(), Integer.parseInt(words[2]));
			
			pluginManager.callEvent(event);
			if (event.isCancelled()) {
				System.out.println(words[0] + ": click cancelled");
			}
		} else {
			dispatchCommand(console, line.trim());
		}
		return true;
	}
	
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" +");
		PluginCommand command = commands.get(words[0].toLowerCase());
		
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
	
	// A name not seen before joins the one world.
	public Player getPlayer(String name) {
		// Bukkit's getPlayer gives null for a name that is not online.
		return players.computeIfAbsent(name, key -> new Player(key, world));
	}
	
	public Collection<Player> getOnlinePlayers() {
		// Every name ever looked up counts, whereas Bukkit lists only connected players.
		return players.values();
	}
	
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name);
	}
	
	public ConsoleCommandSender getConsoleSender() {
		return console;
	}
	
	public PluginManager getPluginManager() {
		return pluginManager;
	}
	
	public BukkitScheduler getScheduler() {
		// Runs the task at once, on the caller's thread.
		return (plugin, task) -> {
			// Bukkit's runTask waits for the next server tick instead.
			task.run();
			return new BukkitTask() {
			};
		};
	}
}
