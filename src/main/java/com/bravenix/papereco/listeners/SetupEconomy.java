package com.bravenix.papereco.listeners;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class SetupEconomy implements Listener {

    @EventHandler
    public void setup(PlayerJoinEvent e) {
    }

}
