/*
 * Enables the plug-in: it keeps itself in a static field for getInstance, has FileHandler create
 * the data and message files, takes the registered Vault economy into the static econ field, binds
 * the balance, deposit, withdraw and eco commands to their executors, and registers two listeners.
 * getInstance answers null until onEnable has run.
 */
package com.bravenix.papereco;

import com.bravenix.papereco.commands.CommandBalance;
import com.bravenix.papereco.commands.CommandDeposit;
import com.bravenix.papereco.commands.CommandEconomy;
import com.bravenix.papereco.commands.CommandWithdraw;
import com.bravenix.papereco.files.FileHandler;
import com.bravenix.papereco.listeners.BalanceDisplay;
import com.bravenix.papereco.listeners.SetupEconomy;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.plugin.java.JavaPlugin;

public class PaperEconomy extends JavaPlugin {

    public static Economy econ;

    private static PaperEconomy instance;

    public static PaperEconomy getInstance() {
        return instance;
    }

    @Override
    public void onEnable() {
        instance = this;

        FileHandler fileHandler = new FileHandler();
        fileHandler.createDataFile();
        fileHandler.createMessageFile();

        econ = getServer().getServicesManager().getRegistration(Economy.class).getProvider();

        // getCommand gives null for a name not declared in plugin.yml, so each label bound here
        // must be listed there.
        getCommand("balance").setExecutor(new CommandBalance());
        getCommand("deposit").setExecutor(new CommandDeposit());
        getCommand("withdraw").setExecutor(new CommandWithdraw());
        getCommand("eco").setExecutor(new CommandEconomy());

        getServer().getPluginManager().registerEvents(new SetupEconomy(), this);
        getServer().getPluginManager().registerEvents(new BalanceDisplay(), this);
    }
}
