package brirotro.lib.bukkit.menu.simple;

import java.util.logging.Logger;

import brirotro.lib.bukkit.menu.simple.listener.SimpleMenuListener;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.plugin.java.JavaPlugin;

public class SimpleMenuProvider {

    private static SimpleMenuProvider instance;
    private JavaPlugin providing;

    /**
     * Each construction replaces the static instance returned by getInstance.
     */
    public SimpleMenuProvider(JavaPlugin plugin, int maxCores) {
        this.providing = plugin;
        instance = this;
    }

    public void onEnable() {
        Bukkit.getPluginManager().registerEvents(new SimpleMenuListener(), this.providing);
        // Every tick, after a one-tick delay, each online player whose top inventory is held by a
        // menu has it redrawn, on the main thread, where the click listener runs too.
        Bukkit.getScheduler().runTaskTimer(this.providing, () -> {
            for (final Player player : Bukkit.getOnlinePlayers()) {
                final Inventory topInventory = player.getOpenInventory().getTopInventory();
                if (topInventory.getHolder() instanceof SimpleMenu) {
                    // A paged menu's own updateMenu runs, as it overrides SimpleMenu's.
                    ((SimpleMenu) topInventory.getHolder()).updateMenu();
                }
            }
        }, 1L, 1L);
    }

    /**
     * Closes only menu inventories, leaving other open inventories alone.
     */
    public void onDisable() {
        Bukkit.getOnlinePlayers().forEach(player -> {
            final Inventory openInventory = player.getOpenInventory().getTopInventory();
            if (openInventory.getHolder() instanceof SimpleMenu) {
                player.closeInventory();
            }
        });
    }

    public static SimpleMenuProvider getInstance() {
        return instance;
    }

    public JavaPlugin getProviding() {
        return this.providing;
    }

    public void setProviding(final JavaPlugin providing) {
        this.providing = providing;
    }

    public Logger getLogger() {
        return this.providing.getLogger();
    }

}
