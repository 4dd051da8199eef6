package recycler;

import android.animation.ValueAnimator;

/** Fades the scrollbar of a RecyclerView in and out. */
public final class ScrollbarFader {

    public final ValueAnimator hideAnimator = ValueAnimator.ofFloat(0f, 1f);
    public int animationState;
}
