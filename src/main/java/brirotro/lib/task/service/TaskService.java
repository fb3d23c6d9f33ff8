package brirotro.lib.task.service;

import java.util.concurrent.TimeUnit;

import brirotro.lib.task.MWTask;

/**
 * Subclasses supply the three scheduling primitives; only the public run method is exposed to
 * callers.
 */
public abstract class TaskService {

  public void run(MWTask task) {
  }

  protected abstract void _scheduleAtFixedRate(Runnable runnable, long delay, long period, TimeUnit unit);

  protected abstract void _schedule(Runnable runnable, long delay, TimeUnit unit);

  protected abstract void _scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit unit);
}
