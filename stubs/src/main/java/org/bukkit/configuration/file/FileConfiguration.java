// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class FileConfiguration {
	
	protected Map<String, Object> values = new LinkedHashMap<String, Object>();
	protected final Map<String, Object> defaults = new LinkedHashMap<String, Object>();
	
	// A dotted path walks into sections.
	public Object get(String path) {
		// Values from addDefault are never read; Bukkit's get falls back to them for unset paths.
		Object value = values;
		
		for (String key : path.split("\\.")) {
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		}
		return value;
	}
	
	public boolean isSet(String path) {
		return get(path) != null;
	}
	
	public String getString(String path) {
		Object value = get(path);
		
		return value == null ? null : value.toString();
	}
	
	public boolean getBoolean(String path) {
		return getBoolean(path, false);
	}
	
	public boolean getBoolean(String path, boolean def) {
		Object value = get(path);
		
		return value instanceof Boolean ? (Boolean) value : def;
	}
	
	public int getInt(String path) {
		Object value = get(path);
		
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}
	
	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}
}
