package analytics;

/** Follows the app's session and whether it is in the background. */
public final class SessionTracker extends Component {

    public boolean backgrounded;
    public final SessionTimer timer;

    public SessionTracker(AnalyticsHost host) {
        super(host);
        timer = new SessionTimer(host.scheduler);
    }
}
