package playservices;

/** The result code of a connection attempt. */
public final class ConnectionOutcome {

    public final int code;

    public ConnectionOutcome(int code) {
        this.code = code;
    }
}
