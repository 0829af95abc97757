/*
 * Handles the withdraw command for players only. An integer amount from the single argument is
 * compared with the balance held in PaperEconomy.econ and, if it fits, is passed to Coin.give
 * together with the player.
 */
package com.bravenix.papereco.commands;

import com.bravenix.papereco.PaperEconomy;
import com.bravenix.papereco.items.Coin;
import com.bravenix.papereco.utils.Colour;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class CommandWithdraw implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        if (command.getName().equalsIgnoreCase("withdraw")){
            File f = new File(PaperEconomy.getInstance().getDataFolder(), "messages.yml");
            FileConfiguration fc = YamlConfiguration.loadConfiguration(f);

            // Coin.give needs a Player, so the console is turned away before any arguments are
            // parsed.
            if (!(commandSender instanceof Player)){
                commandSender.sendMessage(Colour.translate(fc.getString("general.player-only")));

                return false;
            }

            Player p = (Player) commandSender;

            if (args.length < 1 || args.length > 1){
                commandSender.sendMessage(ChatColor.RED + "Usage: /withdraw (amount)");
            } else {
                try {
                    Integer amount = Integer.parseInt(args[0]);

                    // The amount must lie between 1 and the current balance. With a balance of
                    // 50.75, an amount of 50 passes but 51 fails, and 0 or any negative number
                    // gets the not-enough message.
                    if (amount <= PaperEconomy.econ.getBalance(p) && amount > 0) {
                        Coin.give(p, amount);
                    } else {
                        p.sendMessage(Colour.translate(fc.getString("economy.withdraw.not-enough").replace("{0}", String.valueOf(amount))));
                    }
                } catch (Exception ex){
                    p.sendMessage(Colour.translate(fc.getString("economy.invalid-number")));
                }
            }
        }

        return false;
    }
}
