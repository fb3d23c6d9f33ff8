package brirotro.lib.task;

import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * Contract for a configurable scheduled job: timing values (delay, period, time unit, repeat flag,
 * run count), a body, a cancel predicate and an after-complete callback, a cancel flag, and
 * getRunnable for the form a scheduler executes. The body, callback and predicate each receive the
 * task itself.
 */
public interface Task {

    void setRunTimes(int runTimes);

    void setDelay(long delay);

    void setPeriod(long period);

    void setRepeating(boolean repeating);

    void setTimeUnit(TimeUnit timeUnit);

    boolean isRepeating();

    int getRunTimes();

    long getTaskId();

    long getDelay();

    long getPeriod();

    void setBody(Consumer<Task> body);

    void setAfterComplete(Consumer<Task> afterComplete);

    void setCancelPredicate(Predicate<Task> cancelPredicate);

    void cancelTask();

    boolean isCancelled();

    Consumer<Task> getBody();

    Consumer<Task> getAfterComplete();

    Predicate<Task> getCancelPredicate();

    TimeUnit getTimeUnit();

    Runnable getRunnable();
}
