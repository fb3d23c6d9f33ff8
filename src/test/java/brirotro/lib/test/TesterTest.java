package brirotro.lib.test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import brirotro.lib.bukkit.menu.simple.SimpleMenu;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.plugin.Plugin;
import org.junit.jupiter.api.Test;

class TesterTest {

    @Test
    void pluginYmlStartsMenusUntilDisabled() throws Exception {
        final CraftServer server = new CraftServer();
        Bukkit.setServer(server);
        // target/classes must already hold the compiled plugin, so this test depends on the main
        // sources being compiled first.
        final Plugin plugin = server.getPluginManager().loadPlugin(new File("target/classes"));
        assertTrue(plugin instanceof Tester);
        server.getPluginManager().enablePlugin(plugin);

        final CraftPlayer player = server.joinPlayer();
        final AtomicInteger redraws = new AtomicInteger();
        final AtomicReference<Thread> redrawThread = new AtomicReference<>();
        final SimpleMenu menu = new SimpleMenu("Menu", 1) {
            @Override
            public void redraw() {
                redraws.incrementAndGet();
                redrawThread.set(Thread.currentThread());
            }
        };
        menu.openMenu(player);
        server.tick();
        server.tick();
        assertEquals(3, redraws.get(), "opened once, then redrawn on each tick");
        assertSame(Thread.currentThread(), redrawThread.get(), "redrawn on the server's main thread");

        final InventoryClickEvent click = new InventoryClickEvent(player.getOpenInventory(), 4);
        server.getPluginManager().callEvent(click);
        assertTrue(click.isCancelled(), "the menu listener is registered");

        server.getPluginManager().disablePlugin(plugin);
        assertFalse(player.getOpenInventory().getTopInventory().getHolder() instanceof SimpleMenu);
    }
}
