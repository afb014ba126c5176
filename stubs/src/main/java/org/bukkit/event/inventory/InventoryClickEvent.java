// Bukkit API stand-in: no Minecraft server can be had here.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends Event {

    private final HumanEntity whoClicked;
    private final Inventory inventory;
    private final int slot;

    public InventoryClickEvent(HumanEntity whoClicked, Inventory inventory, int slot) {
        this.whoClicked = whoClicked;
        this.inventory = inventory;
        this.slot = slot;
    }

    public HumanEntity getWhoClicked() {
        return this.whoClicked;
    }

    public Inventory getInventory() {
        return this.inventory;
    }

    /**
     * An index past the array throws here, whereas Bukkit returns null for a click outside the
     * window.
     */
    public ItemStack getCurrentItem() {
        return this.inventory.getContents()[this.slot];
    }
}
