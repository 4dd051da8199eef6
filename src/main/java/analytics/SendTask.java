package analytics;

/** Sends the app info to the connected measurement service. */
public final class SendTask implements Runnable {

    private final ServiceClient client;
    private final AppInfo info;

    // The kind is not used.
    public SendTask(ServiceClient client, AppInfo info, int kind) {
        this.client = client;
        this.info = info;
    }

    @Override
    public void run() {
        client.service.send(info);
    }
}
