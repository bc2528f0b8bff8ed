/*
 * Drives the plugin end to end on the test server and checks everything it prints. Before each
 * test, clean empties the plugins folder and sends System.out into out. start builds a new Server,
 * which becomes the one Bukkit returns, then loads and enables the compiled plugin. run dispatches
 * console lines and returns only the output since the previous call, so each assertion covers a
 * single step. Player output carries the player's name, a menu prints its title and one line per
 * filled slot, and Server adds "click cancelled" after a handler cancels a click.
 */
package de.brarevia.gb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.brarevia.gb.utils.InventoryManager;
import de.brarevia.gb.utils.Management;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;

import org.bukkit.GameRule;
import org.bukkit.Server;
import org.junit.Before;
import org.junit.Test;

public class JobsTest {
	
	/**
	 * Prefix of each plugin message to Steve: the bracketed name from Player.sendMessage, then the
	 * plugin's coloured tag.
	 */
	private static final String STEVE = "[Steve] \u00a76[GameruleBox] ";
	/**
	 * Printed by PluginCommand whenever the executor returns false.
	 */
	private static final String USAGE = "[Steve] /gb [help]\n";
	
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;
	
	@Before
	public void clean() throws Exception {
		Path plugins = Files.createDirectories(Paths.get("plugins"));
		
		// Reverse order deletes children before their folders; the plugins folder itself goes too
		// and is recreated by write or the plugin.
		Files.walk(plugins).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		System.setOut(new PrintStream(out, true, "UTF-8"));
	}
	
	private static void write(String file, String text) throws Exception {
		Files.createDirectories(Paths.get(file).getParent());
		Files.write(Paths.get(file), text.getBytes());
	}
	
	private String start() throws Exception {
		server = new Server();
		// The compiled plugin folder holding plugin.yml and config.yml, relative to the working
		// folder.
		server.loadPlugin(new File("../classes"));
		// With no lines, run only collects what enabling printed.
		return run();
	}
	
	private String run(String... lines) throws Exception {
		for (String line : lines) {
			server.dispatch(line);
		}
		String printed = out.toString("UTF-8");
		
		// Reset so the next call returns only its own output.
		out.reset();
		return printed;
	}
	
	private boolean fireTick() {
		// getPlayer creates Steve if needed; every player shares the server's one world.
		return server.getPlayer("Steve").getWorld().getGameRuleValue(GameRule.DO_FIRE_TICK);
	}
	
	private String menu() throws Exception {
		return run("perm Steve gamerulebox.use", "Steve /gb");
	}
	
	@Test
	public void enable() throws Exception {
		assertEquals("\u00a7a> GameruleBox activated <\n", start());
		assertTrue(new File("plugins/GameruleBox/config.yml").exists());
		assertTrue(new File("plugins/bStats/config.yml").exists());
	}
	
	@Test
	public void metricsSwitch() throws Exception {
		write("plugins/bStats/config.yml", "enabled: false\n");
		assertTrue(start().endsWith("<\nGameruleBox is not using metrics.\n"));
	}
	
	@Test
	public void menuShowsBooleanRules() throws Exception {
		start();
		// Only Boolean rules get slots, so randomTickSpeed is skipped; lime marks a rule that is
		// on, gray one that is off, matching the defaults true, false, true.
		assertEquals("Steve: menu \u00a78Gamerules\n"
				+ "  0 LIME_DYE \u00a7adoFireTick [, \u00a77doFireTick is on, ]\n"
				+ "  1 GRAY_DYE \u00a7ckeepInventory [, \u00a77keepInventory is off, ]\n"
				+ "  2 LIME_DYE \u00a7ashowDeathMessages [, \u00a77showDeathMessages is on, ]\n", menu());
		// Each GameRule built registers itself in the static list, so 34 more Boolean rules make
		// 37 and need slot 36; they stay registered for any later test in the same JVM.
		Constructor<GameRule> rule = GameRule.class.getDeclaredConstructor(String.class, Class.class, Object.class);
		
		rule.setAccessible(true);
		for (int i = 3; i < 37; i++) {
			rule.newInstance("rule" + i, Boolean.class, false);
		}
		assertTrue(menu().contains("\n  36 GRAY_DYE"));
	}
	
	@Test
	public void toggle() throws Exception {
		start();
		menu();
		String closed = "Steve: menu closed\nSteve: click cancelled\n";
		
		assertEquals(STEVE + "\u00a7cdoFireTick is now disabled.\n" + closed, run("Steve click 0"));
		assertFalse(fireTick());
		// The first click closed the menu, and InventoryClickEvent reads the open view, so /gb
		// must reopen it before clicking again.
		assertTrue(run("Steve /gb").contains("  0 GRAY_DYE \u00a7cdoFireTick"));
		assertEquals(STEVE + "\u00a7adoFireTick is now enabled.\n" + closed, run("Steve click 0"));
		assertTrue(fireTick());
	}
	
	@Test
	public void emptySlot() throws Exception {
		start();
		String menu = menu();
		
		// The slot just past the last rule is empty and is only cancelled; counting the rules
		// keeps this right even after menuShowsBooleanRules added some.
		assertEquals("Steve: click cancelled\n", run("Steve click " + Management.getBooleanRules().size()));
		// An identical menu shows that no rule changed.
		assertEquals(menu, run("Steve /gb"));
	}
	
	@Test
	public void permission() throws Exception {
		start();
		assertEquals(STEVE + "\u00a7cYou have no permission.\n" + USAGE, run("Steve /gb"));
		// Opening the menu without the command makes the click handler's own permission check the
		// one tested.
		InventoryManager.openGameruleMenu(server.getPlayer("Steve"));
		assertTrue(run("Steve click 0").endsWith("permission.\nSteve: menu closed\nSteve: click cancelled\n"));
		assertTrue(fireTick());
		// The stub's hasPermission matches exact nodes only, so the plugin must test the wildcard
		// node itself.
		assertTrue(run("perm Steve gamerulebox.*", "Steve /gb").startsWith("Steve: menu"));
	}
	
	@Test
	public void help() throws Exception {
		start();
		run("perm Steve gamerulebox.use");
		assertEquals(STEVE + "\u00a7cUse /gb to open the gui\n" + USAGE, run("Steve /gb help"));
		assertEquals(USAGE, run("Steve /gb foo"));
	}
	
	@Test
	public void console() throws Exception {
		start();
		// A line with no player name and slash goes to the console, which prints without any
		// prefix.
		assertEquals("Error: The command cannot be executed by console\n", run("gb"));
	}
	
	@Test
	public void disable() throws Exception {
		start();
		assertFalse(server.dispatch("stop"));
		// run with no lines picks up what disabling printed.
		assertEquals("> GameruleBox deactivated <\n", run());
	}
	
	@Test
	public void extractRuleNameSkipsColours() {
		assertEquals("doFireTick", Management.extractRuleName("\u00a7aRule %RULENAME% \u00a77on", "\u00a7aRule doFireTick \u00a77on"));
	}
	
	@Test
	public void editedConfigKeptAndUsed() throws Exception {
		// &8 becomes §8 in the menu title, so this replacement turns the title into plain Rules.
		String edited = new String(Files.readAllBytes(Paths.get("../classes/config.yml"))).replace("&8Gamerules", "Rules");
		
		write("plugins/GameruleBox/config.yml", edited);
		start();
		assertTrue(menu().startsWith("Steve: menu Rules\n"));
		// Byte-for-byte equality proves the plugin neither overwrites nor resaves an existing
		// config.
		assertEquals(edited, new String(Files.readAllBytes(Paths.get("plugins/GameruleBox/config.yml"))));
	}
}
