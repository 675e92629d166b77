// Stand-in for Bukkit's YAML configuration.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.LinkedHashMap;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends LinkedHashMap<String, Object> {
	public static FileConfiguration loadConfiguration(File file) {
		FileConfiguration config = new YamlConfiguration();
		try (Reader in = new FileReader(file)) {
			config.putAll(new Yaml().load(in));
		} catch (Exception e) {
		}
		return config;
	}

	/**
	 * The path is a flat key, and a non-Integer value throws where Bukkit returns the default.
	 */
	public int getInt(String path, int def) {
		return (int) getOrDefault(path, def);
	}

	public void set(String path, Object value) {
		put(path, value);
	}

	public boolean contains(String path) {
		return containsKey(path);
	}

	public FileConfiguration options() {
		return this;
	}

	public void copyDefaults(boolean copy) {
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		try (Writer out = new FileWriter(file)) {
			new Yaml().dump(this, out);
		}
	}
}
