/*
 * Task implementation that stores a job's body, cancel predicate, after-complete callback, delay,
 * period, repeat flag, run count and time unit. These are plain setters and getters, left for
 * whatever schedules the task to read. Each instance takes a distinct id from a static counter
 * when it is built. getRunnable wraps the task for a scheduler. On each run, that runnable counts
 * a cycle while runTimes is negative, then skips the body if the task is cancelled or its
 * predicate holds. Otherwise it runs the body with the task itself as the argument, printing any
 * throwable instead of letting it escape to the executor.
 */
package brirotro.lib.task;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;
import java.util.function.Predicate;

public class MWTask implements Task {

    /**
     * Shared by all instances; the atomic increment keeps ids distinct even when tasks are built
     * concurrently.
     */
    private static final AtomicLong TASK_IDS = new AtomicLong();

    private Consumer<Task> body;
    private Consumer<Task> afterComplete;
    private Predicate<Task> cancelPredicate;

    private final long taskId;

    /**
     * Starts at -1; the runnable counts cycles only while this stays negative.
     */
    private int runTimes;

    private long delay, period;
    private boolean repeating;
    private TimeUnit timeUnit;

    /**
     * Starts at -1, so the first counted run brings it to 0.
     */
    private final AtomicInteger cycleCounter;

    private boolean cancelled;

    public MWTask() {
        // Ids count up from 1, so no two tasks share one.
        this.taskId = TASK_IDS.incrementAndGet();
        this.runTimes = -1;

        // Defaults: a delay and a period of 1 each, in milliseconds, and no repeating.
        this.delay = 1L;
        this.period = 1L;
        this.repeating = false;
        this.timeUnit = TimeUnit.MILLISECONDS;
        this.cycleCounter = new AtomicInteger(-1);

        this.cancelled = false;
    }

    @Override
    public long getTaskId() {
        return taskId;
    }

    @Override
    public int getRunTimes() {
        return runTimes;
    }

    @Override
    public long getDelay() {
        return delay;
    }

    @Override
    public long getPeriod() {
        return period;
    }

    @Override
    public void setDelay(long delay) {
        this.delay = delay;
    }

    @Override
    public void setPeriod(long period) {
        this.period = period;
    }

    @Override
    public void setRepeating(boolean repeating) {
        this.repeating = repeating;
    }

    @Override
    public void setRunTimes(int runTimes) {
        this.runTimes = runTimes;
    }

    @Override
    public void setTimeUnit(TimeUnit timeUnit) {
        this.timeUnit = timeUnit;
    }

    @Override
    public boolean isRepeating() {
        return repeating;
    }

    @Override
    public void setAfterComplete(Consumer<Task> afterComplete) {
        this.afterComplete = afterComplete;
    }

    @Override
    public void setCancelPredicate(Predicate<Task> cancelPredicate) {
        this.cancelPredicate = cancelPredicate;

    }

    @Override
    public void setBody(Consumer<Task> body) {
        this.body = body;
    }

    @Override
    public Consumer<Task> getAfterComplete() {
        return afterComplete;
    }

    @Override
    public Consumer<Task> getBody() {
        return body;
    }

    @Override
    public Predicate<Task> getCancelPredicate() {
        return cancelPredicate;
    }

    @Override
    public TimeUnit getTimeUnit() {
        return timeUnit;
    }

    @Override
    public void cancelTask() {
        // Only sets the flag; a scheduler keeps invoking the runnable, and each run then skips the
        // body.
        cancelled = true;
    }

    @Override
    public boolean isCancelled() {
        return cancelled;
    }

    @Override
    public Runnable getRunnable() {
        return () -> {
            // The count goes up before the cancel check, so skipped runs are counted too.
            if(this.runTimes < 0) this.cycleCounter.incrementAndGet();
            // A cancelled task, or one whose cancel predicate holds, skips its body.
            if(this.cancelled || (this.cancelPredicate != null && this.cancelPredicate.test(this))) return;
            try{
                // The body must be set before the task runs; a null body throws inside the try and
                // is only printed.
                this.body.accept(this);
            } catch (Throwable ex){
                ex.printStackTrace();
            }

        };
    }

}
