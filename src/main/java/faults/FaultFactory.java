package faults;

/** Makes the exceptions that a run throws. */
public final class FaultFactory {

    // The kind is not used.
    public static ClassCastException create(int kind, Object subject) {
        return new ClassCastException(String.valueOf(subject));
    }
}
