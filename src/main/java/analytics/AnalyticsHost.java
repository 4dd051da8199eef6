/*
 * Builds the shared analytics context. One host owns the worker scheduler, log, stored state, flag
 * config, device utils, trigger manager, clock and service client, and each component reaches the
 * others through the host's public fields. The constructor creates the components, initializes
 * each in a loop, and only then wraps the given upload action in a DelayedTask on the scheduler.
 * The static ensure helpers throw IllegalStateException when a component is null or not yet
 * initialized.
 */
package analytics;

import android.content.Context;

import clock.DefaultClock;

/** Creates the analytics components and joins them. */
public final class AnalyticsHost {

    public final Context context;
    public final WorkScheduler scheduler;
    public final EventLog log;
    public final StoredState prefs;
    public final FeatureConfig config = new FeatureConfig();
    public final AnalyticsUtils utils;
    public final TriggerManager triggerManager;
    public final DelayedTask uploadScheduler;
    public final DefaultClock clock = new DefaultClock();
    private final ServiceClient client;

    // The upload runs on the worker when the upload scheduler fires.
    public AnalyticsHost(Context context, Runnable upload) {
        this.context = context;
        // Created first because TriggerManager's constructor takes the scheduler from this host to
        // build its delayed task.
        scheduler = new WorkScheduler(this);
        log = new EventLog(this);
        prefs = new StoredState(this);
        utils = new AnalyticsUtils(this);
        triggerManager = new TriggerManager(this);
        client = new ServiceClient(this);
        // Until this loop runs, assertInitialized throws on every one of these components.
        for (Component component : new Component[] {scheduler, log, prefs, utils, triggerManager, client}) {
            component.initialize();
        }
        uploadScheduler = new DelayedTask(scheduler, upload);
    }

    public ServiceClient serviceClient() {
        return client;
    }

    public static void ensureNonNull(Object component) {
        if (component == null) throw new IllegalStateException("Component not created");
    }

    /**
     * Checks for null first, then the component's own flag; ensureReady and ensureRegistered do
     * exactly this.
     */
    public static void ensureInitialized(Component component) {
        ensureNonNull(component);
        component.assertInitialized();
    }

    public static void ensureReady(Component component) {
        ensureInitialized(component);
    }

    public static void ensureRegistered(Component component) {
        ensureInitialized(component);
    }
}
