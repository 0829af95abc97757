// Stand-in for Spigot's Bukkit: the static door to the running stand-in Server.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
    static Server server;

    public static Player getPlayer(String name) {
        // Matches the whole name only; Bukkit.getPlayer also accepts a unique prefix.
        return server.players.get(name.toLowerCase());
    }
}
