/*
 * Turns '&' colour codes into the server's colour format.
 */
package com.bravenix.papereco.utils;

import org.bukkit.ChatColor;

public class Colour {
    public static String translate(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }
}
