package brirotro.lib.task.service;

import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import brirotro.lib.task.MWTask;

/**
 * Subclasses supply the three scheduling primitives; only the public run method is exposed to
 * callers.
 */
public abstract class TaskService {

  /**
   * Runs the task once after its delay, or, when repeating, after its delay and then every period until it
   * has run runTimes times (negative: no limit), is cancelled or its cancel predicate holds; then hands it to
   * afterComplete, where set, once.
   */
  public void run(MWTask task) {
    final Runnable runnable = task.getRunnable();
    if (!task.isRepeating()) {
      this._schedule(() -> {
        runnable.run();
        complete(task);
      }, task.getDelay(), task.getTimeUnit());
      return;
    }
    final AtomicInteger runs = new AtomicInteger();
    this._scheduleAtFixedRate(() -> {
      if (!isDone(task, runs.get())) {
        runnable.run();
        if (!isDone(task, runs.incrementAndGet())) {
          return;
        }
      }
      complete(task);
      // A periodic run that throws is not run again, which ends the schedule.
      throw new CancellationException("Task " + task.getTaskId() + " completed");
    }, task.getDelay(), task.getPeriod(), task.getTimeUnit());
  }

  private static boolean isDone(MWTask task, int runs) {
    return task.isCancelled()
        || (task.getRunTimes() >= 0 && runs >= task.getRunTimes())
        || (task.getCancelPredicate() != null && task.getCancelPredicate().test(task));
  }

  private static void complete(MWTask task) {
    if (task.getAfterComplete() != null) {
      task.getAfterComplete().accept(task);
    }
  }

  protected abstract void _scheduleAtFixedRate(Runnable runnable, long delay, long period, TimeUnit unit);

  protected abstract void _schedule(Runnable runnable, long delay, TimeUnit unit);

  protected abstract void _scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit unit);
}
