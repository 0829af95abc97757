/*
 * On each join, makes an economy account for players that have none.
 */
package com.bravenix.papereco.listeners;

import com.bravenix.papereco.PaperEconomy;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class SetupEconomy implements Listener {

    @EventHandler
    public void setup(PlayerJoinEvent e) {
        if (!PaperEconomy.econ.hasAccount(e.getPlayer())) {
            PaperEconomy.econ.createPlayerAccount(e.getPlayer());
        }
    }

}
