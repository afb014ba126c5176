// Bukkit API stand-in: no Minecraft server can be had here.
package org.bukkit.inventory;

public interface Inventory {

    String getName();

    void setItem(int index, ItemStack item);

    ItemStack[] getContents();
}
