package analytics;

/** Holds the session tracker that an event is for. */
public final class TrackerRef {

    public final Object target;

    public TrackerRef(Object target) {
        this.target = target;
    }
}
