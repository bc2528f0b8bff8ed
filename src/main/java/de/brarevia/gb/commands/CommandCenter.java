/*
 * Handles /gb for players: after a permission check it opens the gamerule menu when no argument is
 * given, and answers "help" with a hint.
 */
package de.brarevia.gb.commands;

import de.brarevia.gb.Main;
import de.brarevia.gb.utils.InventoryManager;
import de.brarevia.gb.utils.Management;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandCenter implements CommandExecutor {
	
	Main plugin;
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (label.equalsIgnoreCase("gb")) {
			
			if (!(sender instanceof Player)) {
				sender.sendMessage("Error: The command cannot be executed by console");
				return true;
			}
			
			Player p = (Player) sender;
			
			// permCheck already sends the no-permission message; returning false makes Bukkit also
			// show the command's usage.
			if (!Management.permCheck("use", p)) {
				return false;
			}
			
			if (args.length == 0 || args[0].equalsIgnoreCase(null)) {
				InventoryManager.openGameruleMenu(p);
				return true;
			}
			
			// After the help reply, control falls through to the final return false.
			if (args[0].equalsIgnoreCase("help")) {
				p.sendMessage(Main.prefix + "\u00a7cUse /gb to open the gui");
			}
			
		}
		
		return false;
	}
	
}
