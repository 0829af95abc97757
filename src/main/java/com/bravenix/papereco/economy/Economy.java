/*
 * Declares balance operations keyed by an online Player, with the calls that change a balance
 * reporting their outcome as SUCCESS or FAIL.
 */
package com.bravenix.papereco.economy;

import org.bukkit.entity.Player;

public interface Economy {

    enum Transaction {
        SUCCESS,
        FAIL,
    }

    boolean hasAccount(Player player);

    double getBalance(Player player);

    Transaction setBalance(Player player, double amount);

    Transaction addBalance(Player player, double amount);

    Transaction takeBalance(Player player, double amount);

}
