// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	
	private final YamlConfigurationOptions options = new YamlConfigurationOptions();
	
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		
		try (InputStream in = new FileInputStream(file)) {
			// A malformed file throws here, where Bukkit logs the error and returns an empty
			// configuration.
			Map<String, Object> loaded = new Yaml().load(in);
			
			if (loaded != null) {
				config.values = loaded;
			}
		} catch (IOException e) {
			// A missing file gives an empty configuration.
		}
		return config;
	}
	
	public YamlConfigurationOptions options() {
		return options;
	}
	
	// The header goes in as comment lines; copyDefaults copies the defaults not set into the values.
	public void save(File file) throws IOException {
		DumperOptions dumper = new DumperOptions();
		String header = options.header == null ? "" : "# " + options.header.replace("\n", "\n# ") + "\n";
		
		if (options.copyDefaults) {
			for (Map.Entry<String, Object> entry : defaults.entrySet()) {
				values.putIfAbsent(entry.getKey(), entry.getValue());
			}
		}
		dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getParentFile().mkdirs();
		Files.write(file.toPath(), (header + new Yaml(dumper).dump(values)).getBytes(StandardCharsets.UTF_8));
	}
}
