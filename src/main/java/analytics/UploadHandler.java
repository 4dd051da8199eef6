package analytics;

/** Starts the uploads of the upload controller. */
public final class UploadHandler {

    public final UploadController controller;

    public UploadHandler(UploadController controller) {
        this.controller = controller;
    }
}
