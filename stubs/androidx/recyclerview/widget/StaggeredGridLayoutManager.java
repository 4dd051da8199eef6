// Stand-in for androidx.recyclerview.widget.StaggeredGridLayoutManager: the start of each span.
package androidx.recyclerview.widget;

import java.util.Arrays;

public class StaggeredGridLayoutManager {

    public final int[] spanStarts;

    public StaggeredGridLayoutManager(int spanCount) {
        spanStarts = new int[spanCount];
    }

    // Spans that start apart leave a gap: every span is moved up to the topmost start.
    public boolean checkForGaps() {
        int top = Arrays.stream(spanStarts).min().getAsInt();
        boolean gap = top != Arrays.stream(spanStarts).max().getAsInt();
        Arrays.fill(spanStarts, top);
        return gap;
    }
}
