// Stand-in for an economy plug-in behind Vault: balances in memory by player name, an account starts at 0.
// Depositing fails for a negative amount or no account; withdrawing fails for those or a short balance.
package standin;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.OfflinePlayer;

public class MemoryEconomy implements Economy {
    private final Map<String, Double> balances = new HashMap<>();

    @Override
    public boolean hasAccount(OfflinePlayer player) {
        return balances.containsKey(player.getName());
    }

    @Override
    public boolean createPlayerAccount(OfflinePlayer player) {
        return balances.putIfAbsent(player.getName(), 0.0) == null;
    }

    @Override
    public double getBalance(OfflinePlayer player) {
        return balances.getOrDefault(player.getName(), 0.0);
    }

    @Override
    public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        return change(player, amount, amount >= 0);
    }

    @Override
    public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
        return change(player, -amount, amount >= 0 && amount <= getBalance(player));
    }

    private EconomyResponse change(OfflinePlayer player, double amount, boolean allowed) {
        if (!allowed || !hasAccount(player)) {
            return new EconomyResponse(false);
        }
        balances.merge(player.getName(), amount, Double::sum);
        return new EconomyResponse(true);
    }
}
