// Stand-in for the Bukkit 1.12.2 server API and the server's own part (see README): plugins and their listeners.
package org.bukkit.plugin;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPluginLoader;

public final class PluginManager {

    private final CraftServer server;
    private final JavaPluginLoader loader = new JavaPluginLoader();
    private final List<Handler> handlers = new CopyOnWriteArrayList<>();

    public PluginManager(final CraftServer server) {
        this.server = server;
    }

    /**
     * Loads the plugin from its jar and calls its onLoad.
     */
    public Plugin loadPlugin(final File file) throws Exception {
        final Plugin plugin = this.loader.loadPlugin(file);
        this.server.log("Loading " + plugin.getName() + " (main class " + plugin.getClass().getName() + ") from " + file);
        plugin.onLoad();
        return plugin;
    }

    public void enablePlugin(final Plugin plugin) {
        // The server enables only a plugin that is not yet enabled.
        this.server.log("Enabling " + plugin.getName());
        plugin.onEnable();
    }

    /**
     * Calls onDisable, then drops the plugin's listeners and cancels its tasks.
     */
    public void disablePlugin(final Plugin plugin) {
        // Runs even if the plugin is not enabled, where the server would skip it.
        this.server.log("Disabling " + plugin.getName());
        plugin.onDisable();
        this.handlers.removeIf(handler -> handler.plugin == plugin);
        this.server.getScheduler().cancelTasks(plugin);
    }

    /**
     * Each public @EventHandler method with one event parameter hears the events of that type.
     */
    public void registerEvents(final Listener listener, final Plugin plugin) {
        // Public methods only. The server also takes non-public ones and rejects a disabled
        // plugin.
        for (final Method method : listener.getClass().getMethods()) {
            final Class<?>[] parameters = method.getParameterTypes();
            if (method.isAnnotationPresent(EventHandler.class) && parameters.length == 1 && Event.class.isAssignableFrom(parameters[0])) {
                this.handlers.add(new Handler(plugin, listener, method, parameters[0]));
                this.server.log(plugin.getName() + " registered " + listener.getClass().getName() + "." + method.getName()
                        + " for " + parameters[0].getSimpleName());
            }
        }
    }

    /**
     * Hands the event to every matching handler in the order they were registered; a handler that throws is
     * logged and the others still run.
     */
    public void callEvent(final Event event) {
        for (final Handler handler : this.handlers) {
            if (!handler.eventType.isInstance(event)) {
                continue;
            }
            try {
                handler.method.invoke(handler.listener, event);
            } catch (final InvocationTargetException | IllegalAccessException e) {
                this.server.log("Could not pass " + event.getClass().getSimpleName() + " to " + handler.plugin.getName() + ": " + e);
            }
        }
    }

    private static final class Handler {

        private final Plugin plugin;
        private final Listener listener;
        private final Method method;
        private final Class<?> eventType;

        private Handler(final Plugin plugin, final Listener listener, final Method method, final Class<?> eventType) {
            this.plugin = plugin;
            this.listener = listener;
            this.method = method;
            this.eventType = eventType;
        }
    }
}
