package analytics;

/** A task of a service link. */
public final class ServiceTask {

    public final Object link;

    public ServiceTask(Object link) {
        this.link = link;
    }
}
