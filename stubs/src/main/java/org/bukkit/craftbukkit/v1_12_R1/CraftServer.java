// Stand-in for the 1.12.2 server itself (see README): its players, plugins, scheduler and ticks.
package org.bukkit.craftbukkit.v1_12_R1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class CraftServer {

    private final PluginManager pluginManager = new PluginManager(this);
    private final BukkitScheduler scheduler = new BukkitScheduler(this);
    private final Map<UUID, CraftPlayer> players = new ConcurrentHashMap<>();
    private int ticks;

    /**
     * A new player joins and is online from then on.
     */
    public CraftPlayer joinPlayer() {
        final CraftPlayer player = new CraftPlayer(UUID.randomUUID());
        this.players.put(player.getUniqueId(), player);
        this.log("Player " + player.getUniqueId() + " joined");
        return player;
    }

    /**
     * One server tick: runs the scheduled tasks that are due.
     */
    public void tick() {
        this.log("Tick " + ++this.ticks + ": ran " + this.scheduler.tick() + " scheduled task(s)");
    }

    /**
     * A copy taken now, whereas the server's own list is a live read-only view.
     */
    public Collection<CraftPlayer> getOnlinePlayers() {
        return new ArrayList<>(this.players.values());
    }

    public CraftPlayer getPlayer(final UUID id) {
        return this.players.get(id);
    }

    public PluginManager getPluginManager() {
        return this.pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return this.scheduler;
    }

    /**
     * The console: what the server does, line by line.
     */
    public void log(final String message) {
        System.out.println("[Server] " + message);
    }
}
