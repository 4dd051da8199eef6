package recycler;

/** Animates the rows of a RecyclerView. */
public abstract class RowAnimator {
}
