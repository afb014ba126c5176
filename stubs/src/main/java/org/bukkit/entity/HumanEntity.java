// Bukkit API stand-in: no Minecraft server can be had here.
package org.bukkit.entity;

public interface HumanEntity extends Entity {
}
