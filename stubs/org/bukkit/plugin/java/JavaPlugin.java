// Stand-in for Bukkit's plug-in base and loader.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.Map;

import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	File dataFolder;

	/**
	 * Bukkit has no such method; this builds plugin.yml's main class and enables it.
	 */
	public static JavaPlugin load(String folder) throws Exception {
		Map<String, String> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(folder, description.get("name"));
		plugin.onEnable();
		return plugin;
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		return false;
	}
}
