package fragments;

import android.content.DialogInterface;

/** A screen shown as a dialog, with the listener told when it is dismissed. */
public final class DialogScreen {

    public DialogInterface.OnDismissListener dismissListener;
    public DialogInterface dialog;
}
