// Bukkit API stand-in: no Minecraft server can be had here.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration implements ConfigurationSection {

    private final Map<String, Object> map = new LinkedHashMap<>();

    public Object get(String path) {
        Object value = this.map;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        return number(path).intValue();
    }

    public double getDouble(String path) {
        return number(path).doubleValue();
    }

    private Number number(String path) {
        return get(path) instanceof Number ? (Number) get(path) : 0;
    }

    public boolean getBoolean(String path) {
        return Boolean.TRUE.equals(get(path));
    }

    @SuppressWarnings("unchecked")
    public List<String> getStringList(String path) {
        // Elements are cast, not converted; Bukkit's getStringList turns numbers and other plain
        // values into strings.
        return get(path) instanceof List ? (List<String>) get(path) : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        Map<String, Object> section = this.map;
        String[] keys = path.split("\\.");
        for (int i = 0; i < keys.length - 1; i++) {
            section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        }
        section.put(keys[keys.length - 1], value);
    }

    public ConfigurationSection createSection(String path) {
        FileConfiguration section = new YamlConfiguration();
        set(path, section.map);
        return section;
    }

    public void load(File file) throws IOException {
        load(Files.newBufferedReader(file.toPath()));
    }

    public void load(Reader reader) throws IOException {
        try (Reader in = reader) {
            Map<String, Object> values = new Yaml().load(in);
            this.map.clear();
            if (values != null) {
                this.map.putAll(values);
            }
        }
    }

    /**
     * Parent folders are not created here, unlike Bukkit's save.
     */
    public void save(File file) throws IOException {
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new Yaml().dump(this.map, writer);
        }
    }
}
