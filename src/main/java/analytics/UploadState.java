package analytics;

/** The upload state kept in preferences. */
public final class UploadState extends Component {

    public final LongPreference firstRun;

    public UploadState(UploadController controller) {
        super(controller);
        firstRun = new LongPreference(host.context, "first_run");
    }
}
