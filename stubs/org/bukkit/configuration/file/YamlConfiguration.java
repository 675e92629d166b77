// Stand-in for Bukkit's YAML file configuration.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
}
