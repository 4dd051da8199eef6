package clients;

/** Holds a client for a task that runs later. */
public final class ClientRef {

    public final Object client;

    public ClientRef(Object client) {
        this.client = client;
    }
}
