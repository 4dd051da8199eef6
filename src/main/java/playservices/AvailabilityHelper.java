package playservices;

/** Checks that the services are available. */
public final class AvailabilityHelper {
}
