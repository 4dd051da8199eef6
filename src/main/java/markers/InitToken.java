package markers;

/** Marks a DispatchRunnable that initializes an UploadController. */
public final class InitToken {
}
