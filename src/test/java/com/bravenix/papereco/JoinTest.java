/*
 * Checks what happens around joining: a join opens an account that a second join keeps, and the
 * action bar, when messages.yml enables it, shows the balance every 20 ticks while the player is
 * online.
 */
package com.bravenix.papereco;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

class JoinTest extends PluginTest {

    @Test
    void joinOpensAnAccountAndRejoinKeepsTheBalance() {
        run("join Alice", "eco give Alice 5", "join Alice");

        assertEquals("§6Alice: 5.0\n", run("balance Alice"));
    }

    @Test
    void actionBarShowsTheBalanceEverySecondWhenEnabledUntilThePlayerLeaves() throws Exception {
        // The file is edited after the plug-in has enabled, and the join that follows still sees
        // the change.
        Files.writeString(messages().toPath(), Files.readString(messages().toPath()).replace("enabled: false", "enabled: true"));
        run("join Alice", "eco give Alice 7");

        // Nothing appears for 19 ticks; the twentieth prints the first action bar.
        assertEquals("", run("tick 19"));
        assertEquals("[Alice action bar] §67.0\n", run("tick 1"));
        run("eco give Alice 3");
        assertEquals("[Alice action bar] §610.0\n", run("tick 20"));
        // A join and a quit within the same tick leave no action bar running, so the next 40 ticks
        // print nothing.
        run("quit Alice", "join Alice", "quit Alice");
        assertEquals("", run("tick 40"));
        run("join Alice");
        assertEquals("[Alice action bar] §610.0\n", run("tick 20"));
    }

    @Test
    void actionBarStaysOffWhenDisabled() {
        run("join Alice");

        assertEquals("", run("tick 40"));
    }
}
