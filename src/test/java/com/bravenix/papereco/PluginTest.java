package com.bravenix.papereco;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in server with the plug-in on a temporary folder and drives it by console lines. */
abstract class PluginTest {
    /**
     * A fresh folder for each test, so data and message files never carry over.
     */
    @TempDir
    File folder;

    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server;

    @BeforeEach
    void enable() throws Exception {
        // Autoflush and UTF-8, so § and other symbols read back unchanged.
        server = new Server(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
        server.enablePlugin();
    }

    /** Runs the lines as the console would type them; answers what they printed. */
    String run(String... lines) {
        return output(() -> {
            for (String line : lines) {
                server.run(line);
            }
        });
    }

    /** Answers what the server printed while the calls ran. */
    String output(Runnable calls) {
        // Cleared first, so only what these calls print is returned.
        out.reset();
        calls.run();
        return out.toString(StandardCharsets.UTF_8);
    }

    File messages() {
        return new File(folder, "plugins/PaperEconomy/messages.yml");
    }
}
