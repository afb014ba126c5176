/*
 * For a player sender, passes the player to the manager with setTarget, then calls setLocation,
 * then sends the setlobby message. Any other sender gets no reply, and true is returned in both
 * cases.
 */
package it.zalmero.afkreborn.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetLobby extends CommandManager {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        if (commandSender instanceof Player) {
            Player player = (Player)commandSender;
            getManager().setTarget(player);
            getManager().setLocation();
            player.sendMessage(getMessage("setlobby"));
        }
        return true;
    }

}
