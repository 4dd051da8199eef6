/*
 * A single-thread scheduled executor that runs the analytics work; its thread factory records the
 * thread for assertOnWorker.
 */
package analytics;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** The one worker thread that the analytics components run on. */
public final class WorkScheduler extends Component {

    final ScheduledExecutorService executor;
    private volatile Thread worker;

    public WorkScheduler(AnalyticsHost host) {
        super(host);
        // The factory runs only when the executor starts its thread, so worker stays null and
        // assertOnWorker throws until the first task is submitted.
        executor = Executors.newSingleThreadScheduledExecutor(task -> worker = new Thread(task, "analytics-worker"));
    }

    public void post(Runnable task) {
        executor.execute(task);
    }

    @Override
    public void assertOnWorker() {
        if (Thread.currentThread() != worker) throw new IllegalStateException("Call expected from worker thread");
    }
}
