/*
 * Builds named items with lore for an inventory GUI and opens that inventory for one player. The
 * player is fixed at construction, while the inventory can be replaced with setInv.
 */
package it.zalmero.afkreborn.managers;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GuiManager {

    private final Player player;
    private Inventory inv;

    public GuiManager(Player player, Inventory inv) {
        this.player = player;
        this.inv = inv;
    }

    public ItemStack createItem(Material material, int quantity, short subid, List<String> lore, String name) {
        // subid becomes the item's data value, and Afk passes the configured colour through it.
        ItemStack item = new ItemStack(material, quantity, subid);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(lore);
        item.setItemMeta(meta);
        return item;
    }

    public void openInventory() {
        player.openInventory(inv);
    }

    public Inventory getInv() {
        return inv;
    }

    public void setInv(Inventory inv) {
        this.inv = inv;
    }
}
