/*
 * Ends AFK on player activity. Any move or chat by a player in the AFK map teleports them back to
 * their stored location, clears their AFK entry and sends them a message. While a player is AFK,
 * damage to them is cancelled.
 */
package it.zalmero.afkreborn.listeners;

import it.zalmero.afkreborn.AfkReborn;
import it.zalmero.afkreborn.managers.AfkManager;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class PlayerAfkMoveCheck implements Listener {

    private final FileConfiguration messages = AfkReborn.getInstance().getMessagesFile().getConfig();
    private final AfkManager manager = AfkReborn.getInstance().getAfkManager();

    public String getMessage(String dir) {
        return ChatColor.translateAlternateColorCodes('&', messages.getString(dir).replaceAll("%n%", "\n"));
    }

    @EventHandler(priority = EventPriority.LOW)
    public void PlayerMove(PlayerMoveEvent event) {
        manager.setTarget(event.getPlayer());
        // PlayerMoveEvent also fires when the player only turns their head, so looking around ends
        // AFK too.
        if (manager.isInAfkLobby()) {
            // The teleport goes first because setAfk removes the stored return location from the
            // map.
            teleportLocationPlayer(event.getPlayer());
            manager.setAfk();
            event.getPlayer().sendMessage(getMessage("afkoff"));
        }
    }

    @EventHandler(priority = EventPriority.LOW)
    public void PlayerChat(AsyncPlayerChatEvent event) {
        // Chat is async, so the check runs on the main thread.
        Bukkit.getScheduler().scheduleSyncDelayedTask(AfkReborn.getInstance(), () -> {
            manager.setTarget(event.getPlayer());
            if (manager.isInAfkLobby()) {
                teleportLocationPlayer(event.getPlayer());
                manager.setAfk();
                event.getPlayer().sendMessage(getMessage("afkoff"));
            }
        }, 0);
    }

    @EventHandler(priority = EventPriority.LOW)
    private void playerDamage(EntityDamageEvent event) {
        // Only players are checked, since the AFK map is keyed by player name.
        if (event.getEntity() instanceof Player) {
            manager.setTarget((Player) event.getEntity());
            if (manager.isInAfkLobby()) {
                event.setCancelled(true);
            }
        }
    }

    private void teleportLocationPlayer(Player player) {
        // Finds the stored location by name and also resets any title on screen. A player with no
        // entry is left where they are.
        this.manager.getPlayersList().forEach((name, location) -> {
            if (name.equals(player.getName())) {
                player.teleport(location);
                player.resetTitle();
            }
        });
    }
}
