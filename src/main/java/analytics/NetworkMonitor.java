package analytics;

/** Watches the network for the upload controller. */
public final class NetworkMonitor {

    public final UploadController controller;

    public NetworkMonitor(UploadController controller) {
        this.controller = controller;
    }
}
