// Stand-in for androidx.appcompat.widget.Toolbar: the bar with its menu view.
package androidx.appcompat.widget;

public class Toolbar {

    public ActionMenuView mMenuView;
}
