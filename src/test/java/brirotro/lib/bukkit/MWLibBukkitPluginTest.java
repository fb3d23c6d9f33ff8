/*
 * Loads a plugin from a descriptor written on the fly and drives it through the server's plugin
 * manager. The test checks that the load, enable and disable callbacks reach MWLibBukkitPlugin's
 * load, enable and disable hooks once each, in that order, and that getPath is built from the
 * plugin's name.
 */
package brirotro.lib.bukkit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MWLibBukkitPluginTest {

    /**
     * Public and static so the loader can create it by the class name given as main in plugin.yml.
     */
    public static class BasePlugin extends MWLibBukkitPlugin {

        /**
         * Records each hook as it runs, so the test can check both the order and the count of
         * calls.
         */
        final List<String> calls = new ArrayList<>();

        @Override
        public void load() {
            this.calls.add("load");
        }

        @Override
        public void enable() {
            this.calls.add("enable");
        }

        @Override
        public void disable() {
            this.calls.add("disable");
        }
    }

    @Test
    void serverCallbacksReachTheHooks(@TempDir Path jar) throws Exception {
        // The descriptor names the plugin Base and points main at BasePlugin, which loadPlugin
        // then reads from the temporary directory.
        Files.write(jar.resolve("plugin.yml"), ("name: Base\nmain: " + BasePlugin.class.getName() + "\n").getBytes(StandardCharsets.UTF_8));
        final CraftServer server = new CraftServer();
        Bukkit.setServer(server);
        final Plugin plugin = server.getPluginManager().loadPlugin(jar.toFile());
        server.getPluginManager().enablePlugin(plugin);
        server.getPluginManager().disablePlugin(plugin);

        assertEquals(Arrays.asList("load", "enable", "disable"), ((BasePlugin) plugin).calls);
        // Base is the name from plugin.yml, so the path is plugins/Base, relative to the working
        // directory.
        assertEquals(Paths.get("plugins", "Base"), ((BasePlugin) plugin).getPath());
    }
}
