package analytics;

/** Connects the service client again. */
public final class ReconnectTask implements Runnable {

    private final ServiceClient client;

    // The kind is not used.
    public ReconnectTask(ServiceClient client, int kind) {
        this.client = client;
    }

    @Override
    public void run() {
        client.connect();
    }
}
