// Bukkit API stand-in: no Minecraft server can be had here.
package org.bukkit;

public interface World {

    String getName();
}
