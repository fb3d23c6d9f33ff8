// Stand-in for the Bukkit 1.12.2 server API (see README): a few item types, enough to make items.
package org.bukkit;

public enum Material {
    STONE, GLASS, ARROW, BARRIER, PAPER
}
