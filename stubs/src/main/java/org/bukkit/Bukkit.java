// Stand-in for the Bukkit 1.12.2 server API (see README): static access to the running stand-in server.
package org.bukkit;

import java.util.Collection;
import java.util.UUID;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftInventory;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

    private static CraftServer server;

    private Bukkit() {
    }

    public static CraftServer getServer() {
        return server;
    }

    /**
     * Unlike the real server, a later server replaces the earlier one, so each test can start afresh.
     */
    public static void setServer(final CraftServer server) {
        Bukkit.server = server;
    }

    public static Collection<? extends Player> getOnlinePlayers() {
        return server.getOnlinePlayers();
    }

    /**
     * Null when no online player has that id.
     */
    public static Player getPlayer(final UUID id) {
        return server.getPlayer(id);
    }

    /**
     * No size check here. Bukkit rejects a size that is not a multiple of 9.
     */
    public static Inventory createInventory(final InventoryHolder owner, final int size, final String title) {
        return new CraftInventory(owner, size, title);
    }

    public static PluginManager getPluginManager() {
        return server.getPluginManager();
    }

    public static BukkitScheduler getScheduler() {
        return server.getScheduler();
    }
}
