// Bukkit API stand-in: no Minecraft server can be had here.
package org.bukkit.configuration.file;

public class YamlConfiguration extends FileConfiguration {
}
