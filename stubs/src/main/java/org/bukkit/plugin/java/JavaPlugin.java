// Bukkit API stand-in: no Minecraft server can be had here.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {

    private final Map<String, Object> description = new Yaml().load(getResource("plugin.yml"));
    private final File dataFolder = new File("plugins", String.valueOf(this.description.get("name")));
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private FileConfiguration config;

    public void onEnable() {
    }

    public void onDisable() {
    }

    public File getDataFolder() {
        return this.dataFolder;
    }

    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    public PluginCommand getCommand(String name) {
        // Throws if plugin.yml has no commands section; Bukkit returns null for a name the plugin
        // does not own.
        return ((Map<?, ?>) this.description.get("commands")).containsKey(name) ? this.commands.computeIfAbsent(name, key -> new PluginCommand()) : null;
    }

    public FileConfiguration getConfig() {
        if (this.config == null) {
            reloadConfig();
        }
        return this.config;
    }

    /**
     * Reads the jar's config.yml only when no file exists on disk and sets no defaults; Bukkit
     * also sets the jar's file as defaults, so missing keys fall back to it.
     */
    public void reloadConfig() {
        this.config = new YamlConfiguration();
        File file = new File(this.dataFolder, "config.yml");
        try {
            this.config.load(new InputStreamReader(file.exists() ? new FileInputStream(file) : getResource("config.yml"), StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(this.dataFolder, "config.yml"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void saveDefaultConfig() {
        saveResource("config.yml", false);
    }

    public void saveResource(String resourcePath, boolean replace) {
        File file = new File(this.dataFolder, resourcePath);
        if (replace || !file.exists()) {
            this.dataFolder.mkdirs();
            try (InputStream in = getResource(resourcePath)) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
