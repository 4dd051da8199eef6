/*
 * Drives DispatchRunnable through many of its numbered kinds under Robolectric. Each test builds a
 * target object and wraps it with a kind in a DispatchRunnable. It runs that directly or through
 * the main looper, then asserts the effect the run left on the target. JUnit makes a fresh
 * instance per test, so the activity, the DropDownList and the seen list are new for every test.
 * Tests use seen to collect callback results in call order and check them with one list assertion.
 */
package app.dispatch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.work.Worker;

import autoscroll.AutoScroller;

import biometric.FingerprintDialog;

import clients.ClientRef;

import com.google.android.gms.common.api.g_2;
import com.google.android.gms.common.api.internal.C_2;
import com.google.android.gms.common.api.internal.N_2;
import com.google.android.gms.common.api.internal.X_2;
import com.google.android.gms.common.api.internal.m0_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import deferred.DeferredAction;

import fragments.DialogScreen;
import fragments.Screen;
import fragments.ScreenManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPopupMenu;

import playservices.AvailabilityHelper;
import playservices.ServicesUtil;

import power.WakeLockHolder;

import recycler.BatchRowAnimator;
import recycler.ScrollbarFader;

import stepper.Stepper;

import widgets.DropDownList;
import widgets.OverflowPresenter;

import work.WorkOutcome;

@RunWith(RobolectricTestRunner.class)
public class DispatchRunnableTest {

    /**
     * Built and taken through setup, it supplies the context for views, system services and the
     * fragment transaction in the fingerprint test.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final DropDownList list = new DropDownList(activity);
    /**
     * Records callback effects in call order; the worker test also uses it as a queue whose head
     * becomes doWork's result.
     */
    private final ArrayList<Object> seen = new ArrayList<>();

    /**
     * Runs on the calling thread, so an exception from the dispatched action reaches the test,
     * which the lock and row tests check with assertThrows.
     */
    private static void run(Object target, int kind) {
        new DispatchRunnable(target, kind).run();
    }

    @Test
    public void readmeExampleDeliversThePostedValue() {
        LiveData live = new LiveData();
        // Leaves a pending value the way a post from another thread would, writing it while
        // holding mDataLock.
        synchronized (live.mDataLock) {
            live.mPendingData = "posted";
        }
        // Kind 6 is posted to the main looper rather than run directly; idle() drains it, after
        // which the pending value is the value and the pending slot is back to NOT_SET.
        new Handler(getMainLooper()).post(new DispatchRunnable(live, 6));
        shadowOf(getMainLooper()).idle();
        assertEquals("posted", live.getValue());
        assertSame(LiveData.NOT_SET, live.mPendingData);
    }

    @Test
    public void timeoutFailsOnlyAPendingTask() {
        TaskCompletionSource<String> done = new TaskCompletionSource<>();
        done.setResult("answer");
        // A task already completed with a result is left alone, and nothing is logged under the
        // Rpc tag.
        run(done, 1);
        assertTrue(ShadowLog.getLogsForTag("Rpc").isEmpty());
        TaskCompletionSource<String> pending = new TaskCompletionSource<>();
        // A still-pending task is failed with a TIMEOUT exception, and one "No response" line is
        // logged.
        run(pending, 1);
        assertEquals("TIMEOUT", pending.getTask().getException().getMessage());
        assertEquals("No response", ShadowLog.getLogsForTag("Rpc").get(0).msg);
    }

    @Test
    public void deferredActionStepperAndScreensRun() {
        // Each run appends to seen, so the list assertion checks both that each kind acted and the
        // order: the action, the Dialog handed to the dismiss listener, then the manager's pending
        // runnables first to last.
        run(new DeferredAction(() -> seen.add("action")), 2);
        Stepper stepper = new Stepper();
        run(stepper, 5);
        assertEquals(1, stepper.step);
        DialogScreen dialog = new DialogScreen();
        dialog.dismissListener = seen::add;
        dialog.dialog = new Dialog(activity);
        run(dialog, 12);
        ScreenManager manager = new ScreenManager();
        manager.pending.add(() -> seen.add("first"));
        manager.pending.add(() -> seen.add("second"));
        run(manager, 14);
        assertEquals(List.of("action", dialog.dialog, "first", "second"), seen);
        Screen screen = new Screen();
        screen.state = new Bundle();
        screen.state.putInt("step", 1);
        // Kind 13 captures the state, and the bundle is changed to step 2 afterwards; obtainState
        // still reporting 1 shows it does not hand back the live bundle.
        run(screen, 13);
        screen.state.putInt("step", 2);
        assertEquals(1, screen.obtainState().getInt("step"));
    }

    @Test
    public void workerOutcomeOrFailureGoesIntoTheFuture() throws Exception {
        // doWork pops the head of seen, so the second worker finds seen empty and remove(0)
        // throws, which kind 4 must turn into a failed future.
        class Queued extends Worker {
            @Override
            public WorkOutcome doWork() {
                return (WorkOutcome) seen.remove(0);
            }
        }
        WorkOutcome outcome = new WorkOutcome();
        seen.add(outcome);
        Worker worker = new Queued();
        run(worker, 4);
        assertSame(outcome, worker.mFuture.get());
        Worker failing = new Queued();
        run(failing, 4);
        // The future's get wraps the stored failure in ExecutionException.
        assertThrows(ExecutionException.class, failing.mFuture::get);
    }

    @Test
    public void availabilityNotificationIsCancelledOnce() {
        // The cancel-once flag is static, so it is reset first; a previous run leaving it set
        // would skip the first cancel.
        ServicesUtil.notificationsCanceled.set(false);
        NotificationManager manager = activity.getSystemService(NotificationManager.class);
        N_2 check = new N_2(new AvailabilityHelper(), activity);
        // Two rounds: the first run cancels the notification just posted, leaving 0; the second
        // finds the flag set and leaves the new one, so 1 remains.
        for (int left : new int[] {0, 1}) {
            manager.notify(10436, new Notification());
            run(check, 7);
            assertEquals(left, shadowOf(manager).size());
        }
    }

    @Test
    public void managedClientConnectsDisconnectsAndKeepsTheFailure() {
        X_2 managed = new X_2(new g_2());
        // Kind 8 calls e() on the managed client, which connects its g_2.
        run(managed, 8);
        assertTrue(managed.b.connected);
        ClientRef ref = new ClientRef(managed);
        // Kind 0 on a ClientRef leaves the connection up.
        new DispatchRunnable(ref, 0).run();
        assertTrue(managed.b.connected);
        // Kind 9 disconnects with a reason that begins with the client's fully qualified class
        // name.
        new DispatchRunnable(ref, 9).run();
        assertEquals("com.google.android.gms.common.api.g_2 disconnecting because it was signed out.", managed.b.disconnectReason);
        // Kind 10 on an m0_2 hands its managed client a failed outcome, kept in failure with code
        // 4.
        run(new m0_2(managed), 10);
        assertEquals(4, managed.failure.code);
    }

    @Test
    public void queuedWorkRunsUnderTheLockWhichIsReleasedOnThrow() {
        C_2 queue = new C_2();
        // The first queued task records whether the running thread holds p at that moment.
        queue.queued.add(() -> seen.add(queue.p.isHeldByCurrentThread()));
        queue.queued.add(() -> {
            throw new IllegalStateException();
        });
        // The second task throws; the exception must reach the test and p must end unlocked, so
        // the release has to happen even when queued work throws.
        assertThrows(IllegalStateException.class, () -> run(queue, 11));
        assertEquals(List.of(true), seen);
        assertFalse(queue.p.isLocked());
    }

    @Test
    public void heldWakeLockIsForceReleased() {
        WakeLockHolder hold = new WakeLockHolder(activity, "sync");
        // A holder that was never acquired logs nothing under the WakeLock tag.
        run(hold, 22);
        assertTrue(ShadowLog.getLogsForTag("WakeLock").isEmpty());
        // Each round acquires twice, then sets count to 2 and then 1; either way kind 22 must
        // leave the lock fully released.
        for (int count : new int[] {2, 1}) {
            hold.acquire();
            hold.acquire();
            hold.count = count;
            run(hold, 22);
            assertFalse(hold.isHeld());
        }
        // Only the first log line is checked, and it begins with the holder's tag.
        assertEquals("sync ** IS FORCE-RELEASED ON TIMEOUT **", ShadowLog.getLogsForTag("WakeLock").get(0).msg);
    }

    @Test
    public void autoScrollerScrollsOnEachFrame() {
        // A hundred rows give the list enough content that scrolling can move its first visible
        // position.
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(100, "row")));
        activity.setContentView(list);
        shadowOf(getMainLooper()).idle();
        AutoScroller scroller = new AutoScroller(list);
        // The first frame must clear both the reset and the cancel flag while animating keeps
        // frames coming.
        scroller.animating = scroller.needsReset = scroller.needsCancel = true;
        scroller.ramp.verticalSpeed = 1f;
        run(scroller, 3);
        // 300 ms of looper time lets the scroller post itself again for several frames at speed 1.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(scroller.needsReset || scroller.needsCancel);
        assertTrue(list.getFirstVisiblePosition() > 0);
    }

    @Test
    public void autoScrollerStopsAfterTheRampDownOrWhenItCannotScroll() {
        AutoScroller scroller = new AutoScroller(list);
        scroller.animating = true;
        // A stop time of 1 with no ramp-down is already past, so one frame ends the animation.
        scroller.ramp.stopTime = 1L;
        scroller.ramp.rampDownMillis = 0L;
        run(scroller, 3);
        assertFalse(scroller.animating);
        scroller.animating = true;
        // With no stop time, a negative speed on this list, which has no adapter here, cannot
        // scroll, and that also stops it.
        scroller.ramp.stopTime = -1L;
        scroller.ramp.verticalSpeed = -1f;
        run(scroller, 3);
        assertFalse(scroller.animating);
    }

    @Test
    public void dropDownStateWaitsForThePendingUpdate() {
        StateListDrawable background = new StateListDrawable();
        // Only the pressed state is mapped, so until it is applied the drawable has no current
        // item.
        background.addState(new int[] {android.R.attr.state_pressed}, new ColorDrawable(0xffff0000));
        list.setBackground(background);
        // While pendingStateRunnable is set, setPressed does not reach the background, so current
        // stays null.
        list.pendingStateRunnable = () -> { };
        list.setPressed(true);
        assertNull(background.getCurrent());
        // Kind 23 clears the pending runnable and refreshes the drawable state, selecting the
        // pressed color.
        run(list, 23);
        assertNull(list.pendingStateRunnable);
        assertNotNull(background.getCurrent());
    }

    @Test
    public void pendingSoftInputRequestIsShown() {
        SearchView.SearchAutoComplete field = new SearchView.SearchAutoComplete(activity);
        InputMethodManager input = activity.getSystemService(InputMethodManager.class);
        // Without a pending request nothing is shown.
        run(field, 24);
        assertFalse(shadowOf(input).isSoftInputVisible());
        field.mHasPendingShowSoftInputRequest = true;
        // With the flag set, the soft input is shown and the flag is cleared.
        run(field, 24);
        assertTrue(shadowOf(input).isSoftInputVisible());
        assertFalse(field.mHasPendingShowSoftInputRequest);
    }

    @Test
    public void toolbarShowsItsOverflowMenu() {
        Toolbar bar = new Toolbar();
        // A toolbar with no menu view, and then one whose menu view has no presenter, both run
        // without showing a popup.
        run(bar, 25);
        bar.mMenuView = new ActionMenuView();
        run(bar, 25);
        assertNull(ShadowPopupMenu.getLatestPopupMenu());
        // The list is attached to the activity before it becomes the presenter's anchor.
        activity.setContentView(list);
        bar.mMenuView.mPresenter = new OverflowPresenter(list);
        run(bar, 25);
        assertNotNull(ShadowPopupMenu.getLatestPopupMenu());
    }

    @Test
    public void fingerprintDialogResetsOnlyWhenAttached() {
        FingerprintDialog dialog = new FingerprintDialog();
        // Before the dialog is added to a fragment manager, kind 26 leaves the view model at state
        // 0 with no help text.
        run(dialog, 26);
        assertEquals(0, dialog.viewModel.dialogState);
        assertNull(dialog.viewModel.helpText);
        activity.getFragmentManager().beginTransaction().add(dialog, "fingerprint").commitNow();
        // Once attached, the run moves it to state 1 and sets the prompt text.
        run(dialog, 26);
        assertEquals(1, dialog.viewModel.dialogState);
        assertEquals("Touch the fingerprint sensor", dialog.viewModel.helpText);
    }

    @Test
    public void scrollbarFadesOutFromTheCurrentValue() {
        ScrollbarFader fader = new ScrollbarFader();
        ValueAnimator animator = fader.hideAnimator;
        // Starting then ending leaves the animator at its end value; state 2 then makes kind 27
        // move to state 3 with a 500 ms duration, reading back 1 as the value.
        animator.start();
        animator.end();
        fader.animationState = 2;
        run(fader, 27);
        assertEquals(3, fader.animationState);
        assertEquals(500L, animator.getDuration());
        assertEquals(1f, (Float) animator.getAnimatedValue(), 0f);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                seen.add(animation);
            }
        });
        // In state 1 the running animator is cancelled, recorded once in seen, and started again.
        fader.animationState = 1;
        run(fader, 27);
        assertEquals(List.of(animator), seen);
        assertTrue(animator.isStarted());
        animator.setDuration(100L);
        // The next run keeps the 100 ms set just before rather than setting the duration again.
        run(fader, 27);
        assertEquals(100L, animator.getDuration());
    }

    @Test
    public void pendingRowOfEachKindEndsTheRun() {
        RecyclerView recycler = new RecyclerView();
        // With no item animator, kind 28 returns without error.
        run(recycler, 28);
        BatchRowAnimator rows = new BatchRowAnimator();
        recycler.mItemAnimator = rows;
        run(recycler, 28);
        // Each pending list is filled with a String in turn; the ClassCastException shows the run
        // reads that list, and clear() stops the next round failing on an earlier list.
        for (ArrayList pending : List.of(rows.pendingRemovals, rows.pendingMoves, rows.pendingChanges, rows.pendingAdditions)) {
            pending.add("row");
            assertThrows(ClassCastException.class, () -> run(recycler, 28));
            pending.clear();
        }
    }

    @Test
    public void anyOtherKindEvensOutTheSpans() {
        StaggeredGridLayoutManager grid = new StaggeredGridLayoutManager(2);
        grid.spanStarts[1] = 40;
        // Kind 29 on a StaggeredGridLayoutManager evens the spans to the lowest start, so starts 0
        // and 40 become 0 and 0.
        run(grid, 29);
        assertArrayEquals(new int[] {0, 0}, grid.spanStarts);
    }
}
