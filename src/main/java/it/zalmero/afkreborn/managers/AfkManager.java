/*
 * Holds AFK state and the lobby location. A player counts as AFK exactly when their name is a key
 * in playersList, mapped to where they stood on going AFK. Most methods act on one shared target,
 * so callers set it with setTarget right before each call. The lobby is kept in the lobby file
 * under the lobby section.
 */
package it.zalmero.afkreborn.managers;

import it.zalmero.afkreborn.AfkReborn;
import it.zalmero.afkreborn.file.FileManager;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class AfkManager {

    private Player target;
    private final HashMap<String, Location> playersList = new HashMap<>();
    private final FileConfiguration lobbyConfig = AfkReborn.getInstance().getLobbyFile().getConfig();
    private final FileManager lobbyFile = AfkReborn.getInstance().getLobbyFile();

    public AfkManager(Player target) {
        this.target = target;
    }

    public AfkManager() {
        this.target = null;
    }

    public boolean isInAfkLobby() {
        // A target must be set first, because the no-argument constructor leaves it null.
        return playersList.containsKey(target.getName());
    }

    public void setLocation() {
        lobbyConfig.createSection("lobby");
        lobbyConfig.set("lobby.world", target.getWorld().getName());
        lobbyConfig.set("lobby.x", target.getLocation().getX());
        lobbyConfig.set("lobby.y", target.getLocation().getY());
        lobbyConfig.set("lobby.z", target.getLocation().getZ());
        lobbyConfig.set("lobby.pitch", target.getLocation().getPitch());
        lobbyConfig.set("lobby.yaw", target.getLocation().getYaw());
        this.lobbyFile.saveConfig();
        this.lobbyFile.reloadConfig();
    }

    public Location getLobby() {
        if (lobbyConfig.getString("lobby.world") != null) {
            // Bukkit.getWorld returns null when no world of that name is loaded, which yields a
            // Location without a world.
            World w = Bukkit.getWorld(lobbyConfig.getString("lobby.world"));
            double x = lobbyConfig.getDouble("lobby.x");
            double y = lobbyConfig.getDouble("lobby.y");
            double z = lobbyConfig.getDouble("lobby.z");
            float pitch = (float) lobbyConfig.getDouble("lobby.pitch");
            float yaw = (float) lobbyConfig.getDouble("lobby.yaw");
            // Location takes yaw before pitch, which is the reverse of the order they were read
            // above.
            return new Location(w, x, y, z, yaw, pitch);
        }
        return null;
    }

    public void setAfk() {
        // This is a toggle. An AFK player is removed from the map and gets their plain tab-list
        // name back. Otherwise the current location is stored, and the name is shown with a red
        // "[AFK]" prefix before the name in white.
        if(isInAfkLobby()) {
            playersList.remove(target.getName());
            target.setPlayerListName(target.getName());
        } else {
            playersList.put(target.getName(), target.getLocation());
            target.setPlayerListName(ChatColor.RED + "[AFK] " + ChatColor.WHITE + target.getName());
        }
    }

    public HashMap<String, Location> getPlayersList() {
        return playersList;
    }

    public void setTarget(Player target) {
        this.target = target;
    }
}
