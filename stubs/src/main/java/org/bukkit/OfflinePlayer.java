// Stand-in for Spigot's OfflinePlayer: what Vault's economy takes.
package org.bukkit;

public interface OfflinePlayer {
    String getName();
}
