/*
 * Drives the balance, deposit, withdraw and eco commands through console lines and checks both the
 * printed messages and the results. Each test starts with Alice online holding 150 and no coins,
 * and coins() counts the coin items in her inventory, so money and items are checked together. The
 * error tests check that a failed command leaves the balance and the coins as they were.
 */
package com.bravenix.papereco;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bravenix.papereco.commands.CommandDeposit;
import com.bravenix.papereco.items.Coin;

import org.bukkit.Bukkit;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandsTest extends PluginTest {

    @BeforeEach
    void alice() {
        // A fresh account holds 0, so after this each test starts from 150 and no coins.
        run("join Alice", "eco give Alice 150");
    }

    /**
     * Answers how many items matching a freshly made coin Alice holds, through
     * CommandDeposit.getAmount.
     */
    private int coins() {
        return CommandDeposit.getAmount(Bukkit.getPlayer("Alice"), Coin.create());
    }

    @Test
    void balance() {
        // The console's usage line and an unknown name: StartTest.
        assertEquals("[Alice] §6Balance: 150.0\n§6Alice: 150.0\n", run("Alice /balance", "balance Alice"));
    }

    @Test
    void withdrawThenDeposit() {
        // Withdrawing 100 from 150 leaves 50 and puts 100 coins in her inventory.
        assertEquals("[Alice] §aYou have received 100\n[Alice] §6Balance: 50.0\n", run("Alice /withdraw 100", "Alice /balance"));
        assertEquals(100, coins());

        assertEquals("[Alice] §aYou have deposited 30\n[Alice] §6Balance: 80.0\n", run("Alice /deposit 30", "Alice /balance"));
        // all deposits every coin left: 100 withdrawn minus 30 deposited is 70, and 80 + 70 brings
        // the balance back to 150.
        assertEquals("[Alice] §aYou have deposited 70\n[Alice] §6Balance: 150.0\n", run("Alice /deposit all", "Alice /balance"));
        assertEquals(0, coins());
    }

    @Test
    void withdrawErrorsChangeNothing() {
        // Both 151 (more than her 150) and 0 are refused with the not-enough-money message; a
        // word, no amount or two amounts are refused too, and the console, being no player, gets
        // its own error.
        assertEquals("""
                [Alice] §cYou do not have enough money to withdraw 151
                [Alice] §cYou do not have enough money to withdraw 0
                [Alice] §cEnter a valid number
                [Alice] §cUsage: /withdraw (amount)
                [Alice] §cUsage: /withdraw (amount)
                §cYou must be a player
                """, run("Alice /withdraw 151", "Alice /withdraw 0", "Alice /withdraw ten", "Alice /withdraw", "Alice /withdraw 1 2", "withdraw 1"));
        run("eco set Alice 3000");
        // 2305 is 36 × 64 + 1, one coin more than 36 empty slots of 64 hold, so even with 3000 on
        // the account nothing is withdrawn.
        assertEquals("[Alice] §cYou do not have enough inventory space to receive 2305\n[Alice] §6Balance: 3000.0\n",
                run("Alice /withdraw 2305", "Alice /balance"));
        assertEquals(0, coins());
    }

    @Test
    void depositErrorsChangeNothing() {
        // Leaves 140 and 10 coins, so depositing 11 asks for one coin more than she holds.
        run("Alice /withdraw 10");
        assertEquals("""
                [Alice] §cYou do not have enough to deposit 11
                [Alice] §cEnter a valid number
                [Alice] §cUsage: /deposit (amount)
                §cYou must be a player
                [Alice] §6Balance: 140.0
                """, run("Alice /deposit 11", "Alice /deposit ten", "Alice /deposit", "deposit 1", "Alice /balance"));
        assertEquals(10, coins());
    }

    @Test
    void ecoGiveTakeSet() {
        // From 150, taking 50 leaves 100, set replaces it with 7.5, and giving 2.5 ends at 10.0;
        // only the give message carries the currency sign.
        assertEquals("""
                §aYou have taken 50.0 from Alice
                §aYou have set Alice's balance to 7.5
                §aYou have given Alice 2.5 ꏳ
                §6Alice: 10.0
                """, run("eco take Alice 50", "eco set Alice 7.5", "eco give Alice 2.5", "balance Alice"));
    }

    @Test
    void ecoErrorsChangeNothing() {
        // Players have no permissions on this server, so Alice is refused; Bob never joined; ten,
        // 0 for take and -1 for set are refused as numbers, as is a missing amount, and only a
        // missing player gives the usage line.
        assertEquals("""
                [Alice] §cNo permission
                §cEnter a valid player name
                §cEnter a valid number
                §cEnter a valid number
                §cEnter a valid number
                §cEnter a valid number
                §c/eco give/take/set (player) (amount)
                §6Alice: 150.0
                """, run("Alice /eco give Alice 5", "eco give Bob 5", "eco give Alice ten", "eco take Alice 0", "eco set Alice -1",
                "eco give Alice", "eco give", "balance Alice"));
    }
}
