package autoscroll;

import widgets.DropDownList;

/** Scrolls a drop-down list while a drag stays near its edge. */
public final class AutoScroller {

    public final DropDownList target;
    public final DropDownList listView;
    public final ScrollRamp ramp = new ScrollRamp();
    public boolean animating;
    public boolean needsReset;
    public boolean needsCancel;

    public AutoScroller(DropDownList list) {
        target = list;
        listView = list;
    }

    // True while the list can still scroll the way the speed points.
    public boolean shouldAnimate() {
        return listView.canScrollList(ramp.verticalSpeed > 0 ? 1 : -1);
    }
}
