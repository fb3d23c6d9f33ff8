/*
 * Implements the TaskService scheduling hooks on a scheduled thread pool whose threads print the
 * name and ID of any thread that dies from an uncaught exception. Each hook passes its arguments
 * straight to the matching executor method.
 */
package brirotro.lib.task.service;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class ClassicTaskService extends TaskService {

  private final ScheduledExecutorService service;

  public ClassicTaskService(int maxCores) {
    // maxCores is the pool's core thread count, and every pool thread comes from this factory.
    service = Executors.newScheduledThreadPool(maxCores, (run) -> {
        Thread thread = new Thread(run, "");
        // Exceptions thrown by scheduled runnables are kept in their futures and do not reach this
        // handler.
        thread.setUncaughtExceptionHandler((th, ex) -> {
          System.out.println("Caught exception while executing task in thread (Name / ID): " + th.getName() + " / " + th.getId());
          ex.printStackTrace();
        });
        return thread;
    });
  }

  @Override
  protected void _scheduleAtFixedRate(Runnable runnable, long delay, long period, TimeUnit unit) {
    service.scheduleAtFixedRate(runnable, delay, period, unit);
  }

  @Override
  protected void _schedule(Runnable runnable, long delay, TimeUnit unit) {
    service.schedule(runnable, delay, unit);
  }

  @Override
  protected void _scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit unit) {
    // The delay is counted from the end of each run rather than from its start.
    service.scheduleWithFixedDelay(runnable, initialDelay, delay, unit);
  }
}
