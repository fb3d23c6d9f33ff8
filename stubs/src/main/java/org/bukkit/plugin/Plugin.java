// Stand-in for the Bukkit 1.12.2 server API (see README): a plugin as the server sees it.
package org.bukkit.plugin;

import java.io.File;
import java.util.logging.Logger;

public interface Plugin {

    String getName();

    File getDataFolder();

    Logger getLogger();

    void onLoad();

    void onEnable();

    void onDisable();
}
