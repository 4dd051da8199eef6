package analytics;

/** The analytics state kept in preferences. */
public final class StoredState extends Component {

    public final BooleanPreference inBackground;

    public StoredState(AnalyticsHost host) {
        super(host);
        inBackground = new BooleanPreference(host.context, "in_background");
    }
}
