// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

public final class GameRule<T> {
	
	private static final List<GameRule<?>> RULES = new ArrayList<GameRule<?>>();
	
	/**
	 * Just four rules here, far fewer than Bukkit has.
	 */
	public static final GameRule<Boolean> DO_FIRE_TICK = new GameRule<Boolean>("doFireTick", Boolean.class, true);
	public static final GameRule<Boolean> KEEP_INVENTORY = new GameRule<Boolean>("keepInventory", Boolean.class, false);
	public static final GameRule<Integer> RANDOM_TICK_SPEED = new GameRule<Integer>("randomTickSpeed", Integer.class, 3);
	public static final GameRule<Boolean> SHOW_DEATH_MESSAGES = new GameRule<Boolean>("showDeathMessages", Boolean.class, true);
	
	private final String name;
	private final Class<T> type;
	final T defaultValue;
	
	private GameRule(String name, Class<T> type, T defaultValue) {
		this.name = name;
		this.type = type;
		this.defaultValue = defaultValue;
		RULES.add(this);
	}
	
	public String getName() {
		return name;
	}
	
	public Class<T> getType() {
		return type;
	}
	
	public static GameRule<?>[] values() {
		return RULES.toArray(new GameRule<?>[0]);
	}
}
