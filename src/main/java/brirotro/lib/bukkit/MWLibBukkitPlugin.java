/*
 * Bridges the Bukkit plugin lifecycle to MWLib. onLoad, onEnable and onDisable forward to load,
 * enable and disable, and the path is the plugin's data folder.
 */
package brirotro.lib.bukkit;

import java.nio.file.Path;

import brirotro.lib.bootstrap.MWLib;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class MWLibBukkitPlugin extends JavaPlugin implements MWLib {

    @Override
    public void onEnable() {
        enable();
    }

    @Override
    public void onDisable() {
        disable();
    }

    @Override
    public void onLoad() {
        load();
    }

    @Override
    public Path getPath() {
        return getDataFolder().toPath();
    }
}
