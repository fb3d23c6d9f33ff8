// Stand-in for the Bukkit 1.12.2 server API (see README): the base class of a plugin's main class.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

/**
 * Bukkit throws for a plugin constructed by hand.
 */
public abstract class JavaPlugin implements Plugin {

    /**
     * The name from plugin.yml once the loader has read it; a plugin created by hand goes by its class name.
     */
    private String name = getClass().getSimpleName();

    final void init(final String name) {
        this.name = name;
    }

    @Override
    public String getName() {
        return this.name;
    }

    /**
     * As on a server, plugins/ and the plugin's name, relative to the server's folder.
     */
    @Override
    public File getDataFolder() {
        return new File("plugins", this.name);
    }

    @Override
    public Logger getLogger() {
        return Logger.getLogger(this.name);
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }
}
