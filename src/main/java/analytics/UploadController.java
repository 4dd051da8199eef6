/*
 * Central object of the upload pipeline. It holds the host, the callbacks, an initialized flag,
 * and component fields that start null. Each Component built with this controller bumps
 * initializedCount when initialized, and there are five such component types. The accessors
 * forward to the host.
 */
package analytics;

import clock.DefaultClock;

import java.util.concurrent.atomic.AtomicBoolean;

/** Uploads the analytics data; its components are made when it is initialized. */
public final class UploadController {

    public final AnalyticsHost host;
    public final ServiceCallbacks callbacks = new ServiceCallbacks();
    public final AtomicBoolean initialized = new AtomicBoolean();
    public int initializedCount;
    // The components that initialization makes and initializes.
    public final int expectedCount = 5;
    public NetworkMonitor networkMonitor;
    public EventStore store;
    public UploadState uploadState;
    public EventFilter eventFilter;
    public StoreComponent sessionStore;
    public UploadQueue queue;
    public UploadHandler uploadHandler;

    public UploadController(AnalyticsHost host) {
        this.host = host;
    }

    public WorkScheduler worker() {
        return host.scheduler;
    }

    public FeatureConfig config() {
        return host.config;
    }

    public EventLog log() {
        return host.log;
    }

    public DefaultClock clock() {
        return host.clock;
    }

    public void scheduleUpload() {
        // schedule cancels any pending upload first, so repeated calls push the upload back rather
        // than stacking several uploads.
        host.uploadScheduler.schedule((Long) Flags.UPLOAD_DELAY.get(null));
    }

    public static void ensureInitialized(EventStore store) {
        AnalyticsHost.ensureInitialized(store);
    }
}
