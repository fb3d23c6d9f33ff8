// Stand-in for the Bukkit 1.12.2 server API and the server's own part (see README): timers run tick by tick.
package org.bukkit.scheduler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.plugin.Plugin;

public final class BukkitScheduler {

    private final CraftServer server;
    private final List<Timer> timers = new CopyOnWriteArrayList<>();
    private long currentTick;

    public BukkitScheduler(final CraftServer server) {
        this.server = server;
    }

    /**
     * The task first runs delay ticks from now, then every period ticks, on the ticking (main) thread.
     */
    public void runTaskTimer(final Plugin plugin, final Runnable task, final long delay, final long period) {
        this.timers.add(new Timer(plugin, task, this.currentTick + delay, period, false));
        this.server.log(plugin.getName() + " scheduled a timer (delay " + delay + ", period " + period + " ticks)");
    }

    /**
     * As runTaskTimer, but each run is on a thread of its own, off the main thread. The stand-in waits for
     * that run before the tick ends, so each tick's work is done when tick returns.
     */
    public void runTaskTimerAsynchronously(final Plugin plugin, final Runnable task, final long delay, final long period) {
        this.timers.add(new Timer(plugin, task, this.currentTick + delay, period, true));
        this.server.log(plugin.getName() + " scheduled an async timer (delay " + delay + ", period " + period + " ticks)");
    }

    public void cancelTasks(final Plugin plugin) {
        this.timers.removeIf(timer -> timer.plugin == plugin);
    }

    /**
     * Advances one tick and runs each timer that is due; returns how many ran.
     */
    public int tick() {
        this.currentTick++;
        int ran = 0;
        for (final Timer timer : this.timers) {
            if (timer.nextTick <= this.currentTick) {
                // A period of zero or less repeats every tick here; Bukkit treats zero as one, but
                // runs a task with a negative period only once.
                timer.nextTick = this.currentTick + Math.max(1, timer.period);
                if (timer.async) {
                    final Thread thread = new Thread(timer.task, "Server async task");
                    thread.start();
                    try {
                        thread.join();
                    } catch (final InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                } else {
                    timer.task.run();
                }
                ran++;
            }
        }
        return ran;
    }

    private static final class Timer {

        private final Plugin plugin;
        private final Runnable task;
        private final long period;
        private final boolean async;
        private long nextTick;

        private Timer(final Plugin plugin, final Runnable task, final long nextTick, final long period, final boolean async) {
            this.plugin = plugin;
            this.task = task;
            this.nextTick = nextTick;
            this.period = period;
            this.async = async;
        }
    }
}
