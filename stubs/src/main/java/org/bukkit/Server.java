// Minecraft server stand-in: loads a plug-in jar, plays the actions read from standard input and
// prints what players see.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server implements PluginManager, BukkitScheduler {

    final Map<String, World> worlds = new HashMap<>();
    private final Map<String, Human> players = new HashMap<>();
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();
    private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
    private final CommandSender console = new CommandSender() {
    };
    private long tick;
    private int taskId;

    public static void main(String[] args) throws Exception {
        Server server = Bukkit.server = new Server();
        for (String name : new String[] {"world", "world_nether"}) {
            server.worlds.put(name, () -> name);
        }
        ClassLoader loader = new URLClassLoader(new URL[] {new File(args[0]).toURI().toURL()}, Server.class.getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(String.valueOf(description.get("main"))).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        Scanner in = new Scanner(System.in);
        String line;
        while (in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop")) {
            try {
                server.play(plugin, line.split(" "));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        plugin.onDisable();
    }

    private void play(JavaPlugin plugin, String[] words) {
        Human player = this.players.get(words[0]);
        int at = player == null ? 0 : 1;
        if (words[at].startsWith("/")) {
            String label = words[at].substring(1);
            PluginCommand command = plugin.getCommand(label);
            if (command == null) {
                System.out.println("Unknown command: " + label);
            } else {
                command.execute(player == null ? this.console : player, label, Arrays.copyOfRange(words, at + 1, words.length));
            }
        } else if (words[0].equals("join")) {
            this.players.put(words[1], new Human(words[1]));
        } else if (words[0].equals("wait")) {
            // Ticks advance only through wait lines; a Bukkit server advances them on its own,
            // twenty a second.
            this.tick += Long.parseLong(words[1]);
        } else if (words[1].equals("move")) {
            float yaw = words.length > 6 ? Float.parseFloat(words[6]) : 0;
            float pitch = words.length > 7 ? Float.parseFloat(words[7]) : 0;
            player.location = new Location(this.worlds.get(words[2]), Double.parseDouble(words[3]),
                    Double.parseDouble(words[4]), Double.parseDouble(words[5]), yaw, pitch);
            fire(new PlayerMoveEvent(player));
        } else if (words[1].equals("chat") && !fire(new AsyncPlayerChatEvent(player)).isCancelled()) {
            System.out.println("<" + words[0] + "> " + String.join(" ", Arrays.copyOfRange(words, 2, words.length)));
        } else if (words[1].equals("damage")) {
            player.say(fire(new EntityDamageEvent(player)).isCancelled() ? "takes no damage" : "takes damage");
        } else if (words[1].equals("click") && player.open != null) {
            fire(new InventoryClickEvent(player, player.open, Integer.parseInt(words[2])));
        }
        // Due tasks run after each input line, in the order they were scheduled, so one long wait
        // can run several tasks that Bukkit would spread over their own ticks.
        for (Runnable task : new ArrayList<>(this.tasks.keySet())) {
            if (this.tasks.get(task) <= this.tick) {
                this.tasks.remove(task);
                task.run();
            }
        }
    }

    /**
     * Handlers run in registration order whatever their priority; Bukkit calls them by
     * EventPriority, lowest first.
     */
    private <T extends Event> T fire(T event) {
        this.handlers.forEach((method, listener) -> {
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(listener, event);
                } catch (ReflectiveOperationException e) {
                    e.printStackTrace();
                }
            }
        });
        return event;
    }

    @Override
    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                method.setAccessible(true);
                this.handlers.put(method, listener);
            }
        }
    }

    @Override
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        this.tasks.put(task, this.tick + delay);
        return ++this.taskId;
    }

    private static class Human implements Player {

        private final String name;
        private Location location = new Location(Bukkit.getWorld("world"), 0, 64, 0, 0, 0);
        private Inventory open;

        Human(String name) {
            this.name = name;
        }

        void say(String text) {
            System.out.println("[" + this.name + "] " + text);
        }

        public String getName() {
            return this.name;
        }

        public World getWorld() {
            return this.location.getWorld();
        }

        public Location getLocation() {
            return this.location;
        }

        /**
         * Always succeeds and fires no event; Bukkit fires a teleport event and returns false when
         * that event is cancelled.
         */
        public boolean teleport(Location location) {
            say("teleported to " + location);
            this.location = location;
            return true;
        }

        public void sendMessage(String message) {
            say(message);
        }

        /**
         * Does nothing here; Bukkit clears the shown title.
         */
        public void resetTitle() {
        }

        public void setPlayerListName(String name) {
            say("tab list: " + name);
        }

        public InventoryView openInventory(Inventory inventory) {
            say("opened " + inventory.getName());
            ItemStack[] items = inventory.getContents();
            for (int slot = 0; slot < items.length; slot++) {
                if (items[slot] != null) {
                    say("slot " + slot + ": " + items[slot].getType() + ":" + items[slot].getDurability() + " "
                            + items[slot].getItemMeta().getDisplayName() + " " + items[slot].getItemMeta().getLore());
                }
            }
            this.open = inventory;
            return new InventoryView() {
            };
        }

        /**
         * Fires no close event, unlike Bukkit.
         */
        public void closeInventory() {
            if (this.open != null) {
                say("closed " + this.open.getName());
            }
            this.open = null;
        }
    }
}
