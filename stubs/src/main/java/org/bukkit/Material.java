// Bukkit API stand-in: no Minecraft server can be had here.
package org.bukkit;

public enum Material {
    WOOL, STAINED_CLAY, STAINED_GLASS_PANE;

    public static Material getMaterial(String name) {
        for (Material material : values()) {
            if (material.name().equals(name)) {
                return material;
            }
        }
        return null;
    }
}
