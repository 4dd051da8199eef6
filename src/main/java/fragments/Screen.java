package fragments;

import android.os.Bundle;

/** A screen with the state it saved. */
public final class Screen {

    public Bundle state;
    private Bundle restored;

    // The restored state is made from the saved one on the first call.
    public Bundle obtainState() {
        if (restored == null) restored = new Bundle(state);
        return restored;
    }
}
