/*
 * Handles the deposit command, which passes coin items from a player's inventory to Coin.take. A
 * numeric argument is checked with containsAtLeast against a template stack from Coin.create
 * before any coins are taken. The word all reaches its branch only because parsing it throws;
 * getAmount then counts the matching coins in the main inventory and hands that total to
 * Coin.take.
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
import org.bukkit.inventory.ItemStack;

public class CommandDeposit implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String s, String[] args) {
        if (command.getName().equalsIgnoreCase("deposit")){
            File f = new File(PaperEconomy.getInstance().getDataFolder(), "messages.yml");
            FileConfiguration fc = YamlConfiguration.loadConfiguration(f);
            if (!(commandSender instanceof Player)){
                commandSender.sendMessage(Colour.translate(fc.getString("general.player-only")));

                return false;
            }

            Player p = (Player) commandSender;

            // Exactly one argument is accepted, either a whole number or all.
            if (args.length < 1 || args.length > 1){
                commandSender.sendMessage(ChatColor.RED + "Usage: /deposit (amount)");
            } else {
                try {
                    // Text such as all or 2.5 makes parseInt throw NumberFormatException, which
                    // sends control into the catch below.
                    Integer amount = Integer.parseInt(args[0]);

                    // containsAtLeast sums similar stacks across the inventory, so 40 coins split
                    // over two slots satisfy an amount of 50 only if another slot holds 10 more.
                    if (p.getInventory().containsAtLeast(Coin.create(), amount)){
                        Coin.take(p, amount, true);
                    } else {
                        commandSender.sendMessage(Colour.translate(fc.getString("economy.deposit.not-enough").replace("{0}", String.valueOf(amount))));
                    }
                } catch (Exception ex){
                    // Any failure in the try lands here, so only the literal all, in any letter
                    // case, is treated as a deposit of everything.
                    if (!args[0].equalsIgnoreCase("all")){
                        commandSender.sendMessage(Colour.translate(fc.getString("economy.invalid-number")));
                    } else {
                        Coin.take(p, getAmount(p, Coin.create()), true);
                    }
                }
            }
        }

        return false;
    }

    /**
     * Sums the stack sizes of slots whose item isSimilar to the given one, matching type and meta
     * but ignoring count. For example, slots holding 64 and 10 coins give 74, and a null template
     * gives 0.
     */
    public static int getAmount(Player p, ItemStack item){
        if (item == null) return 0;

        int amount = 0;
        // Main inventory slots only
        for (int i = 0; i < 36; i++){
            ItemStack slot = p.getInventory().getItem(i);

            if (slot != null && slot.isSimilar(item)){
                amount += slot.getAmount();
            }
        }

        return amount;
    }
}
