/*
 * Base class for the command executors. It gives each one the messages file, the main config and
 * the shared AfkManager, all captured from the plugin instance when the executor is constructed.
 */
package it.zalmero.afkreborn.commands;

import it.zalmero.afkreborn.AfkReborn;
import it.zalmero.afkreborn.managers.AfkManager;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class CommandManager implements CommandExecutor {

    private final FileConfiguration messages = AfkReborn.getInstance().getMessagesFile().getConfig();
    private final FileConfiguration config = AfkReborn.getInstance().getConfig();
    private final AfkManager manager = AfkReborn.getInstance().getAfkManager();

    public String getMessage(String dir) {
        // For example, "&aBack%n%Welcome" becomes a green "Back", a line break, then "Welcome".
        return ChatColor.translateAlternateColorCodes('&', messages.getString(dir).replaceAll("%n%", "\n"));
    }

    public AfkManager getManager() {
        return manager;
    }

    public FileConfiguration getConfig() {
        return config;
    }

    abstract public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args);
}
