package analytics;

/** A setting with a default value. */
public final class Flag {

    // Starts at the default; set it to change the flag.
    public Object value;

    // The name is not used.
    public Flag(String name, Object defaultValue) {
        value = defaultValue;
    }

    // The package name is not used: every package reads the same value.
    public Object get(String packageName) {
        return value;
    }
}
