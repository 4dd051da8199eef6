package clock;

/** The system clock that the analytics components read. */
public final class DefaultClock {
}
