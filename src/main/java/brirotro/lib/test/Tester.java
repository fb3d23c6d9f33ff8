/*
 * Plugin entry point that creates a SimpleMenuProvider for this plugin and passes the enable and
 * disable lifecycle calls on to it.
 */
package brirotro.lib.test;

import brirotro.lib.bukkit.menu.simple.SimpleMenuProvider;

import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Tester extends JavaPlugin implements Listener {

    private SimpleMenuProvider menuProvider;

    @Override
    public void onEnable() {
        menuProvider = new SimpleMenuProvider(this, 10);
        menuProvider.onEnable();
    }

    @Override
    public void onDisable() {
        menuProvider.onDisable();
    }
}
