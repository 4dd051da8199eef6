package analytics;

/** Filters the events of the upload controller. */
public final class EventFilter extends Component {

    public EventFilter(UploadController controller) {
        super(controller);
    }
}
