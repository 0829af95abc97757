/*
 * Implements the eco command, which lets holders of papereco.admin set, give or take balance for
 * an online player through PaperEconomy.econ. The player name in the second argument is resolved
 * first and rejected if no online player matches. The first argument then picks the action, and
 * the third is parsed as a double amount. Messages come from messages.yml, reloaded on each call,
 * with {0} and {player} filled in.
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

public class CommandEconomy implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        if (command.getName().equalsIgnoreCase("eco")){
            File f = new File(PaperEconomy.getInstance().getDataFolder(), "messages.yml");
            FileConfiguration fc = YamlConfiguration.loadConfiguration(f);

            if (commandSender.hasPermission("papereco.admin")) {
                // The check passes with two or more arguments, so a missing amount only shows up
                // when args[2] is read; the resulting ArrayIndexOutOfBoundsException is caught in
                // each branch and reported as an invalid number.
                if (args.length > 0 && args.length > 1) {
                    // getPlayer only finds players who are online, so offline names are rejected
                    // here before any action is chosen.
                    if (Bukkit.getPlayer(args[1]) == null) {
                        commandSender.sendMessage(Colour.translate(fc.getString("economy.invalid-player")));

                        return false;
                    }

                    Player p = Bukkit.getPlayer(args[1]);

                    // The action word is matched case-insensitively; a word other than set, give
                    // or take matches no branch and sends no message.
                    if (args[0].equalsIgnoreCase("set")) {
                        try {
                            double amount = Double.parseDouble(args[2]);

                            // Set accepts zero so a balance can be cleared, while give and take
                            // below require a strictly positive amount.
                            if (amount >= 0){
                                // Setting is done as a withdrawal of the whole current balance
                                // followed by a deposit. With a balance of 40 and an amount of
                                // 100, the withdrawal leaves 0 and the deposit brings it to 100.
                                PaperEconomy.econ.withdrawPlayer(p, PaperEconomy.econ.getBalance(p));
                                PaperEconomy.econ.depositPlayer(p, amount);

                                commandSender.sendMessage(Colour.translate(fc.getString("economy.set.message").replace("{0}", String.valueOf(amount)).replace("{player}", p.getName())));
                            } else {
                                commandSender.sendMessage(Colour.translate(fc.getString("economy.invalid-number")));
                            }
                        } catch (Exception ex) {
                            commandSender.sendMessage(Colour.translate(fc.getString("economy.invalid-number")));
                        }
                    }

                    else if (args[0].equalsIgnoreCase("give")) {
                        try {
                            try {
                                // parseDouble accepts forms such as 2.5 or 1e3; the text NaN also
                                // parses, but NaN > 0 is false, so it gets the invalid-number
                                // message.
                                double amount = Double.parseDouble(args[2]);

                                if (amount > 0){
                                    PaperEconomy.econ.depositPlayer(p, amount);

                                    commandSender.sendMessage(Colour.translate(fc.getString("economy.give.message").replace("{0}", String.valueOf(amount)).replace("{player}", p.getName())));
                                } else {
                                    commandSender.sendMessage(Colour.translate(fc.getString("economy.invalid-number")));
                                }
                            } catch (Exception ex){
                                commandSender.sendMessage(Colour.translate(fc.getString("economy.invalid-number")));
                            }
                        } catch (Exception ex) {
                            commandSender.sendMessage(Colour.translate(fc.getString("general.error")));
                        }
                    }

                    else if (args[0].equalsIgnoreCase("take")) {
                        try {
                            try {
                                double amount = Double.parseDouble(args[2]);

                                if (amount > 0){
                                    PaperEconomy.econ.withdrawPlayer(p, amount);

                                    commandSender.sendMessage(Colour.translate(fc.getString("economy.take.message").replace("{0}", String.valueOf(amount)).replace("{player}", p.getName())));
                                } else {
                                    commandSender.sendMessage(Colour.translate(fc.getString("economy.invalid-number")));
                                }
                            } catch (Exception ex){
                                commandSender.sendMessage(Colour.translate(fc.getString("economy.invalid-number")));
                            }
                        } catch (Exception ex) {
                            commandSender.sendMessage(Colour.translate(fc.getString("general.error")));
                        }
                    }
                } else {
                    // Reached with fewer than two arguments, when either the action or the player
                    // name is missing.
                    commandSender.sendMessage(ChatColor.RED + "/eco give/take/set (player) (amount)");
                }
            } else {
                // The permission check comes before argument parsing, so senders without
                // papereco.admin never see the usage text.
                commandSender.sendMessage(Colour.translate(fc.getString("general.no-perms")));
            }
        }

        return false;
    }
}
