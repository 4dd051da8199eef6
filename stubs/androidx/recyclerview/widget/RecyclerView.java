// Stand-in for androidx.recyclerview.widget.RecyclerView: the list with its row animator.
package androidx.recyclerview.widget;

import recycler.RowAnimator;

public class RecyclerView {

    public RowAnimator mItemAnimator;
}
