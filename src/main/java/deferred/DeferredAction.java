package deferred;

/** An action kept to be executed later. */
public final class DeferredAction {

    private final Runnable action;

    public DeferredAction(Runnable action) {
        this.action = action;
    }

    public void execute() {
        action.run();
    }
}
