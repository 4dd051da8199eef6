package analytics;

import android.os.SystemClock;

/** Measures the engaged time of a session; its timeout finishes the session. */
public final class SessionTimer {

    public final DelayedTask timeout;
    public long startMillis = SystemClock.elapsedRealtime();
    public long engagedMillis;

    public SessionTimer(WorkScheduler scheduler) {
        timeout = new DelayedTask(scheduler, () -> finish(false, false, SystemClock.elapsedRealtime()));
    }

    // The two flags are not used.
    public void finish(boolean force, boolean foreground, long elapsedMillis) {
        engagedMillis += elapsedMillis - startMillis;
        startMillis = elapsedMillis;
    }
}
