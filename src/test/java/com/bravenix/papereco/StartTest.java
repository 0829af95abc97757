/*
 * Checks enabling: the default messages.yml is written and the commands answer, and an existing
 * messages file keeps its own values.
 */
package com.bravenix.papereco;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.bravenix.papereco.files.FileHandler;

import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;

class StartTest extends PluginTest {

    @Test
    void enableWritesDefaultMessagesAndRegistersCommands() {
        FileConfiguration fc = YamlConfiguration.loadConfiguration(messages());
        assertEquals("&cNo permission", fc.getString("general.no-perms"));
        assertEquals("&6{player}: {0}", fc.getString("economy.balance.other.message"));

        // The console's balance with no name prints the usage line, which shows the command is
        // bound.
        assertEquals("§cUsage: /balance (player)\n", run("balance"));
    }

    @Test
    void existingMessagesAreKept() throws Exception {
        Files.writeString(messages().toPath(), "economy:\n  invalid-player: '&cNobody'\n");
        // Running createMessageFile on the edited file keeps the custom text, and the lookup for
        // an unknown name translates its &c to §c.
        new FileHandler().createMessageFile();

        assertEquals("§cNobody\n", run("balance Nobody"));
    }
}
