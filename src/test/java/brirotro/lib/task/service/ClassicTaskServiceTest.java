/*
 * Runs MWTask instances on a ClassicTaskService built with the argument 2 and counts how often
 * each body runs. A helper wraps the body with a counter and waits on a latch that afterComplete
 * releases. It then checks that afterComplete fired exactly once. The tests expect one run for a
 * plain task and none for a task cancelled before it is run. Repeating tasks are expected to stop
 * at runTimes, at a cancel from inside the body, or when the cancel predicate holds.
 */
package brirotro.lib.task.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;

import brirotro.lib.task.MWTask;
import brirotro.lib.task.Task;

import org.junit.jupiter.api.Test;

class ClassicTaskServiceTest {

    /**
     * JUnit makes a new test instance for each test method by default, so each test gets its own
     * service.
     */
    private final TaskService service = new ClassicTaskService(2);

    /**
     * Runs the task and waits for it to complete; returns how often its body ran.
     */
    private int runToCompletion(final MWTask task, final Consumer<Task> body) throws InterruptedException {
        final AtomicInteger runs = new AtomicInteger(), completions = new AtomicInteger();
        final CountDownLatch completed = new CountDownLatch(1);
        task.setBody(t -> {
            runs.incrementAndGet();
            body.accept(t);
        });
        task.setAfterComplete(t -> {
            completions.incrementAndGet();
            completed.countDown();
        });
        this.service.run(task);
        // Waits at most five seconds; a false result means afterComplete never ran.
        assertTrue(completed.await(5, TimeUnit.SECONDS), "the task completes");
        // The short pause leaves time for a second afterComplete call or a late extra body run to
        // show up before the counts are read.
        Thread.sleep(30);
        assertEquals(1, completions.get(), "afterComplete runs once");
        return runs.get();
    }

    /**
     * Delay 1 and period 5 are in whatever unit the service uses; runTimes -1 is used below where
     * only a cancel should stop the task.
     */
    private static MWTask repeating(final int runTimes) {
        final MWTask task = new MWTask();
        task.setRepeating(true);
        task.setRunTimes(runTimes);
        task.setDelay(1);
        task.setPeriod(5);
        return task;
    }

    @Test
    void oneShotRunsOnceUnlessCancelled() throws InterruptedException {
        assertEquals(1, this.runToCompletion(new MWTask(), t -> { }));
        final MWTask cancelled = new MWTask();
        cancelled.cancelTask();
        assertEquals(0, this.runToCompletion(cancelled, t -> { }));
    }

    @Test
    void repeatingRunsUntilRunTimesCancelOrPredicate() throws InterruptedException {
        assertEquals(3, this.runToCompletion(repeating(3), t -> { }));

        final AtomicInteger seen = new AtomicInteger();
        // The body cancels the task on its second run, and exactly 2 runs are expected, so the
        // cancel must take effect before a third run.
        assertEquals(2, this.runToCompletion(repeating(-1), t -> {
            if (seen.incrementAndGet() == 2) {
                t.cancelTask();
            }
        }));

        final MWTask predicated = repeating(-1);
        final AtomicInteger count = new AtomicInteger();
        // The predicate reads the counter that the body increments; expecting exactly 4 runs means
        // the predicate stops the task once the body has run four times, neither earlier nor
        // later.
        predicated.setCancelPredicate(t -> count.get() >= 4);
        assertEquals(4, this.runToCompletion(predicated, t -> count.incrementAndGet()));
    }
}
