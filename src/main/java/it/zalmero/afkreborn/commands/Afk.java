/*
 * Handles /afk as a toggle for players. A player who is not yet AFK gets a 9-slot GUI with yes and
 * no items built from the GUI section of config.yml, and GuiAfkInteract handles the clicks. A
 * player who is already AFK is sent back to the location stored when they went AFK, and their AFK
 * state is cleared.
 */
package it.zalmero.afkreborn.commands;

import it.zalmero.afkreborn.managers.GuiManager;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Afk extends CommandManager {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (commandSender instanceof Player) {
            Player player = (Player)commandSender;
            // The manager is shared, so its target has to be set before each isInAfkLobby or
            // setAfk call.
            getManager().setTarget(player);
            if (!getManager().isInAfkLobby()) {
                // GuiAfkInteract recognises clicks in this menu by this exact title.
                Inventory inv = Bukkit.createInventory(null, 9, ChatColor.YELLOW + "Afk");
                GuiManager guiManager = new GuiManager(player, inv);
                if (getConfig().getString("GUI.yesblock") != null && getConfig().getString("GUI.noblock") != null) {
                    Material yesBlock = Material.getMaterial(getConfig().getString("GUI.yesblock.material").toUpperCase());
                    Material noBlock = Material.getMaterial(getConfig().getString("GUI.noblock.material").toUpperCase());
                    // The configured colour is passed to ItemStack as its short data value.
                    short colorYesBlock = (short)getConfig().getInt("GUI.yesblock.color");
                    short colorNoBlock = (short)getConfig().getInt("GUI.noblock.color");
                    List<String> loreYesBlock = getConfig().getStringList("GUI.yesblock.lore");
                    List<String> loreNoBlock = getConfig().getStringList("GUI.noblock.lore");
                    // Names are translated from '&' codes here, and GuiAfkInteract translates the
                    // configured name the same way before comparing display names.
                    inv.setItem(getConfig().getInt("GUI.yesblock.slot"), guiManager.createItem(yesBlock, 1, colorYesBlock, loreYesBlock, ChatColor.translateAlternateColorCodes('&', getConfig().getString("GUI.yesblock.name"))));
                    inv.setItem(getConfig().getInt("GUI.noblock.slot"), guiManager.createItem(noBlock, 1, colorNoBlock, loreNoBlock, ChatColor.translateAlternateColorCodes('&', getConfig().getString("GUI.noblock.name"))));
                    guiManager.openInventory();
                }
            } else {
                // The teleport back has to happen before setAfk, because setAfk removes this
                // player's stored location from the map.
                getManager().getPlayersList().forEach((name, location) -> {
                    if(name.equals(player.getName())) {
                        player.teleport(location);
                        player.resetTitle();
                    }
                });
                getManager().setAfk();
                player.sendMessage(getMessage("afkoff"));
            }
        }
        return true;
    }

}
