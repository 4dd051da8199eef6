package widgets;

import android.view.View;
import android.widget.PopupMenu;

/** Shows the overflow menu of a toolbar. */
public final class OverflowPresenter {

    private final PopupMenu menu;

    public OverflowPresenter(View anchor) {
        menu = new PopupMenu(anchor.getContext(), anchor);
    }

    public void showOverflowMenu() {
        menu.show();
    }
}
