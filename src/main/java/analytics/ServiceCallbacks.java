package analytics;

/** The callbacks of the measurement service. */
public final class ServiceCallbacks {
}
