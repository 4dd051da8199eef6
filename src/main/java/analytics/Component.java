package analytics;

/** A part of the analytics host that is initialized before use and works on its worker thread. */
public abstract class Component {

    public final AnalyticsHost host;
    private UploadController controller;
    private boolean initialized;

    protected Component(AnalyticsHost host) {
        this.host = host;
    }

    // A part of an upload controller is counted by it when initialized.
    protected Component(UploadController controller) {
        this(controller.host);
        this.controller = controller;
    }

    public void initialize() {
        initialized = true;
        if (controller != null) controller.initializedCount++;
    }

    public void assertInitialized() {
        if (!initialized) throw new IllegalStateException("Component not initialized");
    }

    public void assertOnWorker() {
        host.scheduler.assertOnWorker();
    }
}
