package analytics;

/** The analytics settings: the endpoint, the callbacks and the flags. */
public final class FeatureConfig {

    public String endpoint;
    public ServiceCallbacks provider;

    public boolean sessionsDisabled() {
        return isEnabled(null, Flags.SESSIONS_DISABLED);
    }

    public boolean isEnabled(String packageName, Flag flag) {
        return (Boolean) flag.get(packageName);
    }

    public long getLong(String packageName, Flag flag) {
        return (Long) flag.get(packageName);
    }
}
