// Stand-in for Spigot's Material: the item types the plug-in names (each stacks to 64).
package org.bukkit;

public enum Material {
    AIR,
    PAPER,
}
