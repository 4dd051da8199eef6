package analytics;

/** Queues the uploads of the upload controller. */
public final class UploadQueue extends Component {

    public UploadQueue(UploadController controller) {
        super(controller);
    }
}
