package analytics;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** An action that runs on the worker after a delay, until cancelled. */
public final class DelayedTask {

    private final WorkScheduler scheduler;
    private final Runnable action;
    ScheduledFuture<?> future;

    public DelayedTask(WorkScheduler scheduler, Runnable action) {
        this.scheduler = scheduler;
        this.action = action;
    }

    // A task that is already armed starts its delay again.
    public synchronized void schedule(long delayMillis) {
        cancel();
        future = scheduler.executor.schedule(action, delayMillis, TimeUnit.MILLISECONDS);
    }

    public synchronized void cancel() {
        if (future != null) future.cancel(false);
    }
}
