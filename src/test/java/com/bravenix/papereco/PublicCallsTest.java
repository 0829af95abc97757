/*
 * Each test starts with Alice online. The economy test checks accounts and the SUCCESS or FAIL
 * results of set, add and take. The coin tests call Coin's static methods directly, capture the
 * messages they send, then check the coins left and the balance, while answers gathers the
 * booleans from giveBool and takeBool in call order.
 */
package com.bravenix.papereco;

import static com.bravenix.papereco.economy.Economy.Transaction.FAIL;
import static com.bravenix.papereco.economy.Economy.Transaction.SUCCESS;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bravenix.papereco.commands.CommandDeposit;
import com.bravenix.papereco.economy.Economy;
import com.bravenix.papereco.economy.EconomyHandler;
import com.bravenix.papereco.items.Coin;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The calls other plug-ins make: EconomyHandler and Coin. */
class PublicCallsTest extends PluginTest {
    private Player alice;
    private final List<Boolean> answers = new ArrayList<>();

    @BeforeEach
    void alice() {
        run("join Alice");
        alice = Bukkit.getPlayer("Alice");
    }

    @Test
    void economyHandler() {
        Economy economy = new EconomyHandler();
        assertTrue(economy.hasAccount(alice));
        // Bob is made directly and never joined, so no account exists for him.
        assertFalse(economy.hasAccount(new Player("Bob", null)));

        // 20, plus 5, minus 10 gives the 15 checked next.
        assertEquals(List.of(SUCCESS, SUCCESS, SUCCESS), List.of(economy.setBalance(alice, 20), economy.addBalance(alice, 5),
                economy.takeBalance(alice, 10)));
        assertEquals(15.0, economy.getBalance(alice));
        // Taking 16 from 15 fails, and negative amounts fail for add and set alike.
        assertEquals(List.of(FAIL, FAIL, FAIL), List.of(economy.takeBalance(alice, 16), economy.addBalance(alice, -1),
                economy.setBalance(alice, -1)));
    }

    // Coin.give, and Coin.take for a deposit, run through /withdraw and /deposit: CommandsTest.
    @Test
    void coinGiveAndTake() {
        // Alice holds 10 coins after this withdrawal.
        run("eco give Alice 100", "Alice /withdraw 10");
        // The flag picks the wording: true gives the received and deposited messages, false the
        // sold and spent ones, and take without Bool prints the same way.
        assertEquals("""
                [Alice] §aYou have received 5
                [Alice] §aYou have sold some items and received 5
                [Alice] §aYou have spent 4
                [Alice] §aYou have deposited 2
                [Alice] §aYou have spent 2
                """, output(() -> {
            answers.add(Coin.giveBool(alice, 5, true));
            answers.add(Coin.giveBool(alice, 5, false));
            Coin.take(alice, 4, false);
            answers.add(Coin.takeBool(alice, 2, true));
            answers.add(Coin.takeBool(alice, 2, false));
        }));
        assertEquals(List.of(true, true, true, true), answers);
        assertEquals(Material.PAPER, Coin.create().getType());
        // 12 coins is 10 + 5 + 5 − 4 − 2 − 2.
        assertEquals(12, CommandDeposit.getAmount(alice, Coin.create()));
        assertEquals(88.0, PaperEconomy.econ.getBalance(alice));
    }

    @Test
    void coinNotEnoughCoinsOrSpace() {
        run("eco set Alice 3000", "Alice /withdraw 3");
        assertEquals("""
                [Alice] §cYou do not have enough to deposit 4
                [Alice] §aYou do not have enough to spend 4
                [Alice] §cYou do not have enough to deposit 4
                [Alice] §aYou do not have enough to spend 4
                [Alice] §cYou do not have enough inventory space to receive 2241
                """, output(() -> {
            // Asking for 4 with only 3 coins fails under both flags, for take and takeBool alike.
            Coin.take(alice, 4, true);
            Coin.take(alice, 4, false);
            answers.add(Coin.takeBool(alice, 4, true));
            answers.add(Coin.takeBool(alice, 4, false));
            // 35 × 64 + 1 is one coin more than the 35 slots left empty beside the 3 coins can
            // hold at 64 each.
            answers.add(Coin.giveBool(alice, 35 * 64 + 1, true));
        }));
        assertEquals(List.of(false, false, false), answers);
        // The failures moved nothing: the 3 coins and the 3000 − 3 = 2997 balance left by the
        // withdrawal remain.
        assertEquals(3, CommandDeposit.getAmount(alice, Coin.create()));
        assertEquals(2997.0, PaperEconomy.econ.getBalance(alice));
    }
}
