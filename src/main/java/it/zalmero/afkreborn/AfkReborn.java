/*
 * Plugin entry point that wires the AFK feature together. On enable it stores a static instance,
 * opens the messages and lobby YAML files, creates the one shared AfkManager, then registers the
 * command executors and listeners, which all reach these through getInstance(). On disable it
 * reloads and saves both YAML files and the main config.
 */
package it.zalmero.afkreborn;

import it.zalmero.afkreborn.commands.Afk;
import it.zalmero.afkreborn.commands.SetLobby;
import it.zalmero.afkreborn.file.FileManager;
import it.zalmero.afkreborn.listeners.GuiAfkInteract;
import it.zalmero.afkreborn.listeners.PlayerAfkMoveCheck;
import it.zalmero.afkreborn.managers.AfkManager;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class AfkReborn extends JavaPlugin {

    private static AfkReborn instance;
    private FileManager messagesFile;
    private FileManager lobbyFile;
    private AfkManager afkManager;

    @Override
    public void onEnable() {
        // This must come first, because AfkManager, the command executors and the listeners call
        // getInstance() in their field initializers and would otherwise get null.
        instance = this;
        this.messagesFile = new FileManager(this.getDataFolder(), "messages.yml");
        // Both files are created before AfkManager, since its fields fetch the lobby file during
        // construction.
        this.lobbyFile = new FileManager(this.getDataFolder(), "lobby.yml");
        this.afkManager = new AfkManager();
        this.setupCommands();
        this.setupListeners();
        this.saveDefaultConfig();
    }

    @Override
    public void onDisable() {
        this.messagesFile.reloadConfig();
        this.messagesFile.saveConfig();
        this.lobbyFile.reloadConfig();
        this.lobbyFile.saveConfig();
        this.reloadConfig();
        this.saveConfig();
    }

    private void setupCommands() {
        getCommand("afk").setExecutor(new Afk());
        getCommand("setlobby").setExecutor(new SetLobby());
    }

    private void setupListeners() {
        Bukkit.getPluginManager().registerEvents(new PlayerAfkMoveCheck(), this);
        Bukkit.getPluginManager().registerEvents(new GuiAfkInteract(), this);
    }

    public FileManager getMessagesFile() {
        return messagesFile;
    }

    public static AfkReborn getInstance() {
        return instance;
    }

    public FileManager getLobbyFile() {
        return lobbyFile;
    }

    public AfkManager getAfkManager() {
        return this.afkManager;
    }
}
