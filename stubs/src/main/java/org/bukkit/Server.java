// Stand-in for the Minecraft server (Spigot's Server), with Vault and an economy plug-in: not the game.
// It registers the economy, makes the commands of plugin.yml (read from the class path), creates and
// enables its main class, then takes console lines:
//   join NAME          NAME joins (PlayerJoinEvent fires)
//   quit NAME          NAME leaves (PlayerQuitEvent fires)
//   NAME /CMD ARGS...  player NAME types /CMD ARGS
//   tick N             N server ticks pass (20 a second); scheduled tasks run
//   CMD ARGS...        the console runs CMD (the console has every permission)
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

import standin.MemoryEconomy;

public class Server {
    final Map<String, Player> players = new HashMap<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final PluginManager pluginManager = new PluginManager();
    private final ServicesManager servicesManager = new ServicesManager();
    private final File folder;
    private final PrintStream out;
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println(message);
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        // Each new Server replaces the static server, so every test gets a fresh one; Spigot's
        // Bukkit accepts a server only once.
        Bukkit.server = this;
        servicesManager.register(Economy.class, new MemoryEconomy());
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        server.enablePlugin();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                server.run(line);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public void enablePlugin() throws Exception {
        Map<String, Object> description;
        try (InputStream in = Server.class.getClassLoader().getResourceAsStream("plugin.yml")) {
            description = new Yaml().load(in);
        }
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(name.toString(), new PluginCommand(name.toString()));
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")));
        plugin.onEnable();
    }

    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("join") && words.length == 2) {
            // A join for a name already online keeps its Player and inventory and fires the join
            // event again, whereas Spigot never has one name online twice.
            Player player = players.computeIfAbsent(words[1].toLowerCase(), key -> new Player(words[1], out));
            pluginManager.callEvent(new PlayerJoinEvent(player));
        } else if (words[0].equals("quit") && words.length == 2) {
            Player player = players.remove(words[1].toLowerCase());
            if (player == null) {
                out.println(words[1] + " is not online");
            } else {
                pluginManager.callEvent(new PlayerQuitEvent(player));
            }
        } else if (words[0].equals("tick") && words.length == 2) {
            scheduler.tick(Integer.parseInt(words[1]));
        } else if (words.length > 1 && words[1].startsWith("/")) {
            Player player = Bukkit.getPlayer(words[0]);
            if (player == null) {
                out.println(words[0] + " is not online");
            } else {
                dispatch(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            }
        } else if (!words[0].isEmpty()) {
            dispatch(console, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    private void dispatch(CommandSender sender, String label, String[] args) {
        PluginCommand command = commands.get(label.toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command: " + label);
        } else {
            // The boolean the executor returns is dropped; Spigot's PluginCommand sends the
            // plugin.yml usage message when it is false.
            command.execute(sender, label, args);
        }
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ServicesManager getServicesManager() {
        return servicesManager;
    }
}
