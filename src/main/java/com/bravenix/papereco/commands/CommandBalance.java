/*
 * Handles the balance command by reloading messages.yml from the plugin data folder on each call,
 * then reporting either a named player's balance or the sender's own. Amounts come from the shared
 * PaperEconomy.econ service, and the {player} and {0} placeholders are filled in before
 * Colour.translate.
 */
package com.bravenix.papereco.commands;

import com.bravenix.papereco.PaperEconomy;
import com.bravenix.papereco.utils.Colour;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandBalance implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        if (command.getName().equalsIgnoreCase("balance")){
            File f = new File(PaperEconomy.getInstance().getDataFolder(), "messages.yml");
            FileConfiguration fc = YamlConfiguration.loadConfiguration(f);
            if (args.length > 0) {
                try {
                    // Bukkit.getPlayer returns null when no online player matches, so p.getName()
                    // then throws and the catch sends the invalid-player message instead.
                    Player p = Bukkit.getPlayer(args[0]);

                    commandSender.sendMessage(Colour.translate(fc.getString("economy.balance.other.message").replace("{player}", p.getName()).replace("{0}", String.valueOf(PaperEconomy.econ.getBalance(p)))));
                } catch (Exception ex){
                    commandSender.sendMessage(Colour.translate(fc.getString("economy.invalid-player")));
                }
            }
            else {
                // The console has no balance of its own, so a call without arguments from there
                // only gets the usage hint.
                if (!(commandSender instanceof Player)) {
                    commandSender.sendMessage(ChatColor.RED + "Usage: /balance (player)");

                    return false;
                }

                Player p  =(Player) commandSender;

                commandSender.sendMessage(Colour.translate(fc.getString("economy.balance.self.message").replace("{0}", String.valueOf(PaperEconomy.econ.getBalance(p)))));
            }
        }
        return false;
    }
}
