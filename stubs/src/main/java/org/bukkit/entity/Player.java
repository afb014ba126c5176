// Bukkit API stand-in: no Minecraft server can be had here.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;

/**
 * Declares only these methods; Bukkit's Player has many more.
 */
public interface Player extends HumanEntity, CommandSender {

    String getName();

    World getWorld();

    Location getLocation();

    boolean teleport(Location location);

    void sendMessage(String message);

    void resetTitle();

    void setPlayerListName(String name);

    InventoryView openInventory(Inventory inventory);

    void closeInventory();
}
