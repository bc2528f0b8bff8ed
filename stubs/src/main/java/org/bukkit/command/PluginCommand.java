// Stand-in for the Bukkit API.
package org.bukkit.command;

public final class PluginCommand extends Command {
	
	private final String usage;
	private CommandExecutor executor;
	
	public PluginCommand(String usage) {
		this.usage = usage;
	}
	
	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
	
	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// No plugin-enabled or permission check, unlike Bukkit's execute.
		boolean done = executor.onCommand(sender, this, commandLabel, args);
		
		if (!done && usage != null) {
			sender.sendMessage(usage.replace("<command>", commandLabel));
		}
		return done;
	}
}
