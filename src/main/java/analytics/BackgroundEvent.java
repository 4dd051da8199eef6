package analytics;

/** The app went to the background, at an elapsed time and a wall-clock time. */
public final class BackgroundEvent {

    public final TrackerRef tracker;
    public final long elapsedMillis;
    public final long timestampMillis;

    public BackgroundEvent(TrackerRef tracker, long elapsedMillis, long timestampMillis) {
        this.tracker = tracker;
        this.elapsedMillis = elapsedMillis;
        this.timestampMillis = timestampMillis;
    }
}
