// Stand-in for the Bukkit API.
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

public class World {
	
	private final Map<GameRule<?>, Object> rules = new HashMap<GameRule<?>, Object>();
	
	public <T> T getGameRuleValue(GameRule<T> rule) {
		return rule.getType().cast(rules.containsKey(rule) ? rules.get(rule) : rule.defaultValue);
	}
	
	public <T> boolean setGameRule(GameRule<T> rule, T newValue) {
		rules.put(rule, newValue);
		return true;
	}
}
