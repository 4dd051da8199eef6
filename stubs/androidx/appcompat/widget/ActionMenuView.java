// Stand-in for androidx.appcompat.widget.ActionMenuView: the menu view with its overflow presenter.
package androidx.appcompat.widget;

import widgets.OverflowPresenter;

public class ActionMenuView {

    public OverflowPresenter mPresenter;
}
