// Bukkit API stand-in: no Minecraft server can be had here.
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {

    void registerEvents(Listener listener, Plugin plugin);
}
