// Stand-in for the 1.12.2 server's own part (see README): creates a plugin's main class from its jar.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public final class JavaPluginLoader {

    /**
     * Reads plugin.yml from the jar (or folder) alone, then creates its main class in a class loader of
     * its own whose parent is the server's.
     */
    public JavaPlugin loadPlugin(final File file) throws Exception {
        final URLClassLoader loader = new URLClassLoader(new URL[]{file.toURI().toURL()}, getClass().getClassLoader());
        final URL description = loader.findResource("plugin.yml");
        if (description == null) {
            throw new IllegalArgumentException(file + " has no plugin.yml");
        }
        final Map<String, Object> yaml;
        try (InputStream in = description.openStream()) {
            yaml = new Yaml().load(in);
        }
        final Object main = yaml.get("main");
        final Object name = yaml.get("name");
        // Bukkit also rejects a plugin.yml without version; this stub does not.
        if (main == null || name == null) {
            throw new IllegalArgumentException(file + ": plugin.yml must name main and name");
        }
        final JavaPlugin plugin = Class.forName(main.toString(), true, loader)
                .asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        plugin.init(name.toString());
        return plugin;
    }
}
