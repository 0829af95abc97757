/*
 * Implements Economy by forwarding every call to the Vault economy held in PaperEconomy.econ. The
 * set, add and take operations turn the EconomyResponse into a Transaction using its
 * transactionSuccess flag.
 */
package com.bravenix.papereco.economy;

import com.bravenix.papereco.PaperEconomy;

import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.entity.Player;

public class EconomyHandler implements Economy {
    @Override
    public boolean hasAccount(Player player) {
        if (!PaperEconomy.econ.hasAccount(player)){
            return false;
        } else return true;
    }

    @Override
    public double getBalance(Player player) {
        return PaperEconomy.econ.getBalance(player);
    }

    @Override
    public Transaction setBalance(Player player, double amount) {
        // The balance is first brought to zero by withdrawing all of it, then the new amount is
        // deposited. Only the deposit's response decides the returned Transaction; for example, 30
        // becomes 0 and then 75.
        PaperEconomy.econ.withdrawPlayer(player, PaperEconomy.econ.getBalance(player));

        EconomyResponse r = PaperEconomy.econ.depositPlayer(player, amount);

        if (r.transactionSuccess()){
            return Transaction.SUCCESS;
        }

        return Transaction.FAIL;
    }

    @Override
    public Transaction addBalance(Player player, double amount) {
        EconomyResponse r = PaperEconomy.econ.depositPlayer(player, amount);

        if (r.transactionSuccess()){
            return Transaction.SUCCESS;
        }

        return Transaction.FAIL;
    }

    @Override
    public Transaction takeBalance(Player player, double amount) {
        EconomyResponse r = PaperEconomy.econ.withdrawPlayer(player, amount);

        if (r.transactionSuccess()){
            return Transaction.SUCCESS;
        }

        return Transaction.FAIL;
    }
}
