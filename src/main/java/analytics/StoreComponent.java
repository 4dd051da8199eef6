package analytics;

/** A store of the upload controller. */
public final class StoreComponent extends Component {

    // The kind is not used.
    public StoreComponent(UploadController controller, int kind) {
        super(controller);
    }
}
