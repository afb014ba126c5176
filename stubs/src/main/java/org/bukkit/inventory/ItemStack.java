// Bukkit API stand-in: no Minecraft server can be had here.
package org.bukkit.inventory;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private final short durability;
    private ItemMeta meta = new ItemMeta() {

        private String name;
        private List<String> lore;

        public String getDisplayName() {
            return this.name;
        }

        public void setDisplayName(String name) {
            this.name = name;
        }

        public List<String> getLore() {
            return this.lore;
        }

        public void setLore(List<String> lore) {
            this.lore = lore;
        }
    };

    /**
     * The amount is ignored here, unlike Bukkit.
     */
    public ItemStack(Material type, int amount, short damage) {
        this.type = type;
        this.durability = damage;
    }

    public Material getType() {
        return this.type;
    }

    public short getDurability() {
        return this.durability;
    }

    /**
     * Returns the live meta; Bukkit returns a copy that must be stored back with setItemMeta.
     */
    public ItemMeta getItemMeta() {
        return this.meta;
    }

    public boolean setItemMeta(ItemMeta meta) {
        this.meta = meta;
        return true;
    }
}
