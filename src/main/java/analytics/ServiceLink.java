package analytics;

/** The link through which the service client hears of its connection. */
public final class ServiceLink {

    public final ServiceClient client;

    public ServiceLink(ServiceClient client) {
        this.client = client;
    }
}
