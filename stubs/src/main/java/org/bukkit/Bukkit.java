// Bukkit API stand-in: no Minecraft server can be had here.
package org.bukkit;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    static Server server;

    public static PluginManager getPluginManager() {
        return server;
    }

    public static BukkitScheduler getScheduler() {
        return server;
    }

    public static World getWorld(String name) {
        return server.worlds.get(name);
    }

    /**
     * Accepts any size here; Bukkit requires a multiple of 9 and throws otherwise.
     */
    public static Inventory createInventory(InventoryHolder owner, int size, String title) {
        ItemStack[] items = new ItemStack[size];
        return new Inventory() {

            public String getName() {
                return title;
            }

            public void setItem(int index, ItemStack item) {
                items[index] = item;
            }

            public ItemStack[] getContents() {
                return items;
            }
        };
    }
}
