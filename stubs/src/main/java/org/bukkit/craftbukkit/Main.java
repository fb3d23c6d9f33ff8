// Stand-in launcher for the 1.12.2 server (see README): loads a plugin jar and does the server's part around it.
package org.bukkit.craftbukkit;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.Plugin;

public final class Main {

    private Main() {
    }

    /**
     * Loads and enables the plugin jar named first, lets a player join, runs a few ticks, then disables it.
     */
    public static void main(final String[] args) throws Exception {
        final CraftServer server = new CraftServer();
        Bukkit.setServer(server);
        final Plugin plugin = server.getPluginManager().loadPlugin(new File(args[0]));
        server.getPluginManager().enablePlugin(plugin);
        server.joinPlayer();
        for (int i = 0; i < 3; i++) {
            server.tick();
        }
        server.getPluginManager().disablePlugin(plugin);
        server.log("Stopped");
    }
}
