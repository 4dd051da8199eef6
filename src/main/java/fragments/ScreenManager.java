package fragments;

import java.util.ArrayList;

/** Keeps the screen actions that wait to run. */
public final class ScreenManager {

    public final ArrayList<Runnable> pending = new ArrayList<>();

    // Runs the first pending action, or every one when all is set.
    public void runPending(boolean all) {
        do {
            if (pending.isEmpty()) return;
            pending.remove(0).run();
        } while (all);
    }
}
