/*
 * Turns economy balance into physical coins and back. A coin is a paper item with a fixed display
 * name, built fresh by create() whenever one is needed. The give methods add coins and withdraw
 * the same amount through PaperEconomy.econ. The take methods remove coins and deposit the same
 * amount. Every method reloads messages.yml from the plugin data folder and sends one chat
 * message. Callers choose between the void and boolean variants by whether they need the outcome.
 */
package com.bravenix.papereco.items;

import com.bravenix.papereco.PaperEconomy;
import com.bravenix.papereco.utils.Colour;

import java.io.File;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;

public class Coin {

    /**
     * Checks space first, then adds amount coins one addItem call at a time, withdraws amount and
     * reports success. If space is short, it only sends the space message and changes neither
     * inventory nor balance.
     */
    public static void give(Player p, Integer amount) {
        File mSettings = new File(PaperEconomy.getInstance().getDataFolder(), "messages.yml");
        FileConfiguration messages = YamlConfiguration.loadConfiguration(mSettings);

        int s = 0;

        // Capacity is free slots times a full stack of 64. For example, 10 occupied slots give 26
        // * 64 = 1664, so 1664 passes and 1665 is refused.
        if (amount <= getEmptySlots(p) * 64) {
            while (s < amount) {
                p.getInventory().addItem(create());
                s++;
            }

            PaperEconomy.econ.withdrawPlayer(p, amount);
            p.sendMessage(Colour.translate(messages.getString("economy.withdraw.success")).replace("{0}", String.valueOf(amount)));
        } else {
            p.sendMessage(Colour.translate(messages.getString("economy.withdraw.invalid-inventory-space")).replace("{0}", String.valueOf(amount)));
        }
    }

    /**
     * Same flow as give, but returns true once coins are added and false when space is short. Both
     * true branches withdraw. The withdraw flag only chooses between the withdraw message and the
     * shop sell message.
     */
    public static boolean giveBool(Player p, Integer amount, boolean withdraw) {
        File mSettings = new File(PaperEconomy.getInstance().getDataFolder(), "messages.yml");
        FileConfiguration messages = YamlConfiguration.loadConfiguration(mSettings);

        int s = 0;


        if (amount <= getEmptySlots(p) * 64) {
            while (s < amount) {
                p.getInventory().addItem(create());
                s++;
            }


            PaperEconomy.econ.withdrawPlayer(p, amount);

            if (withdraw) {
                p.sendMessage(Colour.translate(messages.getString("economy.withdraw.success")).replace("{0}", String.valueOf(amount)));
                return true;
            } else {
                p.sendMessage(Colour.translate(messages.getString("shopkeepers.sell.message")).replace("{0}", String.valueOf(amount)));
                return true;
            }

        } else {
            p.sendMessage(Colour.translate(messages.getString("economy.withdraw.invalid-inventory-space")).replace("{0}", String.valueOf(amount)));
            return false;
        }

    }

    /**
     * containsAtLeast compares against a fresh create() stack, so only paper whose meta matches
     * create() is counted. The loop removes one coin per pass and then deposits amount. s equals
     * amount after the loop, so either value reports the same count.
     */
    public static void take(Player p, Integer amount, boolean deposit) {
        File mSettings = new File(PaperEconomy.getInstance().getDataFolder(), "messages.yml");
        FileConfiguration messages = YamlConfiguration.loadConfiguration(mSettings);

        int s = 0;
        if (p.getInventory().containsAtLeast(create(), amount)) {
            while (s < amount) {
                p.getInventory().removeItem(create());
                s++;
            }

            PaperEconomy.econ.depositPlayer(p, amount);

            if (deposit) {
                p.sendMessage(Colour.translate(messages.getString("economy.deposit.success")).replace("{0}", String.valueOf(s)));
            } else {
                p.sendMessage(Colour.translate(messages.getString("economy.spend.success")).replace("{0}", String.valueOf(s)));
            }

        } else {
            if (deposit) {
                p.sendMessage(Colour.translate(messages.getString("economy.deposit.not-enough")).replace("{0}", String.valueOf(amount)));
            } else {
                p.sendMessage(Colour.translate(messages.getString("economy.spend.not-enough")).replace("{0}", String.valueOf(amount)));
            }
        }

    }

    /**
     * Boolean form of take: true after coins are removed and deposited, false when too few
     * matching coins are held. The deposit flag only chooses the message set.
     */
    public static boolean takeBool(Player p, Integer amount, boolean deposit) {
        File mSettings = new File(PaperEconomy.getInstance().getDataFolder(), "messages.yml");
        FileConfiguration messages = YamlConfiguration.loadConfiguration(mSettings);

        int s = 0;


        if (p.getInventory().containsAtLeast(create(), amount)) {
            while (s < amount) {
                p.getInventory().removeItem(create());
                s++;
            }

            PaperEconomy.econ.depositPlayer(p, amount);

            if (deposit) {
                p.sendMessage(Colour.translate(messages.getString("economy.deposit.success")).replace("{0}", String.valueOf(s)));
                return true;
            } else {
                p.sendMessage(Colour.translate(messages.getString("economy.spend.success")).replace("{0}", String.valueOf(s)));
                return true;
            }

        } else {
            if (deposit) {
                p.sendMessage(Colour.translate(messages.getString("economy.deposit.not-enough")).replace("{0}", String.valueOf(amount)));
            } else {
                p.sendMessage(Colour.translate(messages.getString("economy.spend.not-enough")).replace("{0}", String.valueOf(amount)));
            }

            return false;
        }

    }

    /**
     * Matching in take and takeBool depends on this display name. Coins made under a different
     * name stop counting as coins.
     */
    public static ItemStack create() {
        ItemStack coin = new ItemStack(Material.PAPER);
        ItemMeta meta = coin.getItemMeta();
        meta.setDisplayName("§fCoin");
        coin.setItemMeta(meta);
        return coin;
    }

    /**
     * Counts inventory entries that are neither null nor AIR and subtracts that count from 36. The
     * result is compared to amount only after multiplying by 64.
     */
    private static int getEmptySlots(Player p) {
        PlayerInventory inv = p.getInventory();
        ItemStack[] contents = inv.getContents();
        int items = 0;
        for (ItemStack item : contents)
            if (item != null && item.getType() != Material.AIR) items++;
        return 36 - items;
    }
}
