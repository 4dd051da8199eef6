package widgets;

import android.content.Context;
import android.widget.ListView;

/** The list of a drop-down, whose drawable state waits for a posted update. */
public class DropDownList extends ListView {

    // The posted update of the state; null when none is pending.
    public Runnable pendingStateRunnable;

    public DropDownList(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        if (pendingStateRunnable == null) super.drawableStateChanged();
    }
}
