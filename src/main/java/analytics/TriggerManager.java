package analytics;

/** Registers the app's attribution trigger with the OS. */
public final class TriggerManager extends Component {

    public final DelayedTask pendingTask;

    public TriggerManager(AnalyticsHost host) {
        super(host);
        pendingTask = new DelayedTask(host.scheduler, new TriggerTask(this, 1));
    }
}
