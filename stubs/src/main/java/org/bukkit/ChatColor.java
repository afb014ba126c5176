// Bukkit API stand-in: no Minecraft server can be had here.
package org.bukkit;

public enum ChatColor {
    RED('c'), YELLOW('e'), WHITE('f');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + this.code;
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        return textToTranslate.replaceAll(altColorChar + "([0-9a-fk-or])", "\u00a7$1");
    }
}
