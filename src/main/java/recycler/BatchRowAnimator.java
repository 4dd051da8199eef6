/*
 * Holds the row animation queues: four pending lists for removals, moves, changes and additions,
 * and three batch lists for additions, changes and moves. Move and change durations default to 250
 * ms.
 */
package recycler;

import java.util.ArrayList;

/** Runs the pending row animations in batches. */
public final class BatchRowAnimator extends RowAnimator {

    public final ArrayList pendingRemovals = new ArrayList();
    public final ArrayList pendingMoves = new ArrayList();
    public final ArrayList pendingChanges = new ArrayList();
    public final ArrayList pendingAdditions = new ArrayList();
    public final ArrayList additionsList = new ArrayList();
    public final ArrayList changesList = new ArrayList();
    public final ArrayList movesList = new ArrayList();
    public long moveDuration = 250L;
    public long changeDuration = 250L;
}
