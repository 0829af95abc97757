/*
 * Shows each online player's balance in the action bar. A repeating task is scheduled per player
 * on join and cancelled on quit. The map of task ids is what ties the two events together.
 * messages.yml is read once per join, so edits to it apply from the next join.
 */
package com.bravenix.papereco.listeners;

import com.bravenix.papereco.PaperEconomy;
import com.bravenix.papereco.utils.Colour;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class BalanceDisplay implements Listener {
    /**
     * Maps each player to the scheduler id returned at join, which quit needs for cancelling.
     */
    private final Map<Player, Integer> tasks = new HashMap<>();

    @EventHandler
    public void join(PlayerJoinEvent e){
        File mSettings = new File(PaperEconomy.getInstance().getDataFolder(), "messages.yml");
        FileConfiguration messages = YamlConfiguration.loadConfiguration(mSettings);
        // Waits 20 ticks, then repeats every 20 ticks. The enabled flag and the balance are read
        // on every run.
        tasks.put(e.getPlayer(), PaperEconomy.getInstance().getServer().getScheduler().scheduleSyncRepeatingTask(PaperEconomy.getInstance(), new Runnable() {
            @Override
            public void run() {
                if(messages.getBoolean("action-bar.enabled")){
                    e.getPlayer().spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(Colour.translate(messages.getString("action-bar.message").replace("{0}", String.valueOf(PaperEconomy.econ.getBalance(e.getPlayer()))))));
                }
            }
        }, 20, 20));
    }

    @EventHandler
    public void quit(PlayerQuitEvent e){
        // remove returns null for players without a task, so cancelTask is skipped for them.
        Integer task = tasks.remove(e.getPlayer());
        if(task != null) PaperEconomy.getInstance().getServer().getScheduler().cancelTask(task);
    }
}
