package it.zalmero.afkreborn.file;

import it.zalmero.afkreborn.AfkReborn;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * A YAML file in the data folder, copied from the jar at first start. getConfig hands out one object
 * for good: reloadConfig reloads into it.
 */
public class FileManager {

    private final File file;
    private final FileConfiguration config = new YamlConfiguration();

    public FileManager(File dataFolder, String name) {
        this.file = new File(dataFolder, name);
        if (!this.file.exists()) {
            AfkReborn.getInstance().saveResource(name, false);
        }
        this.reloadConfig();
    }

    public FileConfiguration getConfig() {
        return this.config;
    }

    public void reloadConfig() {
        try {
            this.config.load(this.file);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void saveConfig() {
        try {
            this.config.save(this.file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
