package hosts;

/** Holds the analytics host that a scheduled upload belongs to. */
public final class HostRef {

    public final Object host;

    public HostRef(Object host) {
        this.host = host;
    }
}
