/*
 * Handles clicks in the AFK menu that /afk opens. Clicking the yes item sends the player to the
 * stored lobby, either at once or after a cooldown in ticks. Clicking the no item only closes the
 * menu. Going AFK runs through the shared AfkManager, which records the player's current position
 * as the place they return to later.
 */
package it.zalmero.afkreborn.listeners;

import it.zalmero.afkreborn.AfkReborn;
import it.zalmero.afkreborn.managers.AfkManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class GuiAfkInteract implements Listener {

    private final FileConfiguration config = AfkReborn.getInstance().getConfig();
    private final FileConfiguration messages = AfkReborn.getInstance().getMessagesFile().getConfig();
    private final AfkManager manager = AfkReborn.getInstance().getAfkManager();

    public String getMessage(String dir) {
        return ChatColor.translateAlternateColorCodes('&', messages.getString(dir).replaceAll("%n%", "\n"));
    }

    // Item names in the GUI carry translated colour codes, so compare against the translated config name
    private String getItemName(String path) {
        String name = config.getString(path);
        return name == null ? null : ChatColor.translateAlternateColorCodes('&', name);
    }

    @EventHandler(priority = EventPriority.LOW)
    public void GuiInteract(InventoryClickEvent event) {
        Player player = (Player)event.getWhoClicked();
        // The menu is recognised only by its title, the same yellow "Afk" string that Afk builds
        // it with.
        if (event.getInventory().getName().equals(ChatColor.YELLOW + "Afk")) {
            // A click on an empty slot leaves the event uncancelled and does nothing else.
            if (event.getCurrentItem() == null) {
                return;
            }
            // Cancelling stops the player from taking the GUI items out of the menu.
            event.setCancelled(true);
            if (event.getCurrentItem().getItemMeta() == null) {
                return;
            }
            if (getItemName("GUI.yesblock.name").equals(event.getCurrentItem().getItemMeta().getDisplayName())) {
                manager.setTarget(player);
                // When the cooldown is on, the menu closes at once and the teleport runs on the
                // main thread after settings.cooldown.ticks. For example, 100 ticks is about 5
                // seconds at 20 ticks per second.
                if (config.getBoolean("settings.cooldown.enabled")) {
                    player.sendMessage(getMessage("cooldownwait"));
                    player.closeInventory();
                    Bukkit.getScheduler().scheduleSyncDelayedTask(AfkReborn.getInstance(), () -> {
                        teleportPlayer(player);
                    }, config.getInt("settings.cooldown.ticks"));
                } else {
                    teleportPlayer(player);
                }
            } else if (getItemName("GUI.noblock.name").equals(event.getCurrentItem().getItemMeta().getDisplayName())) {
                player.closeInventory();
            }
        }
    }

    private void teleportPlayer(Player player) {
        // Skipped if already AFK or no lobby is set. setAfk stores the current position before the
        // teleport, and that is where the player returns later.
        manager.setTarget(player);
        Location lobby = manager.getLobby();
        if (!manager.isInAfkLobby() && lobby != null) {
            manager.setAfk();
            player.teleport(lobby);
            player.sendMessage(getMessage("afkon"));
            player.closeInventory();
        }
    }

}
