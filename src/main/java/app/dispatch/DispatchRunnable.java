/*
 * Bundles many unrelated deferred actions behind one Runnable so each can be posted to a handler,
 * executor or view and run later. The constructor records a kind number and a target object, and
 * run() switches on the kind, casts the target to the type that branch expects and performs one
 * action on it. The actions cover list widgets and toolbars, task and future completion,
 * service-client callbacks, and analytics backgrounding and upload start-up. Apart from the two
 * final fields nothing is shared between branches, and only the auto-scroll branch reposts itself.
 * A target whose type does not match the chosen kind fails with a ClassCastException when run()
 * casts it.
 */
package app.dispatch;

import analytics.AnalyticsHost;
import analytics.AnalyticsUtils;
import analytics.AppInfo;
import analytics.BackgroundEvent;
import analytics.DelayedTask;
import analytics.EventFilter;
import analytics.EventLog;
import analytics.EventStore;
import analytics.FeatureConfig;
import analytics.Flag;
import analytics.Flags;
import analytics.LongPreference;
import analytics.NetworkMonitor;
import analytics.ReconnectTask;
import analytics.SendTask;
import analytics.ServiceCallbacks;
import analytics.ServiceClient;
import analytics.ServiceLink;
import analytics.ServiceTask;
import analytics.SessionTimer;
import analytics.SessionTracker;
import analytics.StoreComponent;
import analytics.StoredState;
import analytics.TriggerManager;
import analytics.TriggerTask;
import analytics.UploadController;
import analytics.UploadHandler;
import analytics.UploadQueue;
import analytics.UploadState;
import analytics.WorkScheduler;

import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.work.Worker;

import autoscroll.AutoScroller;
import autoscroll.ScrollRamp;

import biometric.FingerprintDialog;

import casts.CastCheck;

import clients.ClientRef;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.C_2;
import com.google.android.gms.common.api.internal.N_2;
import com.google.android.gms.common.api.internal.X_2;
import com.google.android.gms.common.api.internal.m0_2;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.TaskCompletionSource;

import deferred.DeferredAction;

import faults.FaultFactory;

import fragments.DialogScreen;
import fragments.Screen;
import fragments.ScreenManager;

import hosts.HostRef;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import markers.InitToken;

import playservices.AvailabilityHelper;
import playservices.ConnectionOutcome;
import playservices.ServicesUtil;

import power.WakeLockHolder;

import recycler.BatchRowAnimator;
import recycler.RowAnimator;
import recycler.ScrollbarFader;

import stepper.Stepper;

import widgets.DropDownList;
import widgets.OverflowPresenter;

import work.WorkOutcome;

public final class DispatchRunnable implements Runnable {

    // Selects which action run() performs on the target.
    public final int     kind;
    /**
     * The object the selected branch casts and acts on; its required type depends on kind, and the
     * class never checks the pairing.
     */
    public final Object  target;

    /**
     * General constructor; the caller must pair the kind with a target of the type that branch
     * casts to.
     */
    public DispatchRunnable(Object target, int kind) {
        this.kind   = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: { ClientRef ref = (ClientRef) target;
                @SuppressWarnings("unused")
                Object client = ref.client;
                return;
            }
            // trySetException succeeds only if the task has not already been completed, so the
            // warning is logged only when this timeout wins over a real response.
            case 1: { TaskCompletionSource<?> task = (TaskCompletionSource<?>) target;
                IOException timeout = new IOException("TIMEOUT");
                if (task.trySetException(timeout)) {
                    Log.w("Rpc", "No response");
                }
                return;
            }
            case 2: { DeferredAction dispatch = (DeferredAction) target;
                dispatch.execute();
                return;
            }
            case 3: { AutoScroller helper = (AutoScroller) target;
                DropDownList view  = helper.target;
                ScrollRamp   ramp  = helper.ramp;
                // The branch does nothing unless animating is set; each frame either stops the
                // animation or scrolls once and reposts this same runnable for the next frame.
                if (helper.animating) {
                    // A reset restarts the ramp at the current time, with stopTime -1 so the stop
                    // test below fails, and lastTime equal to startTime so the first step's
                    // elapsed time starts from zero.
                    if (helper.needsReset) {
                        helper.needsReset = false;
                        ramp.startTime = AnimationUtils.currentAnimationTimeMillis();
                        ramp.stopTime = -1L;
                        ramp.lastTime = ramp.startTime;
                        ramp.stopValue = 0.5f;
                    }
                    // Stops once a positive stopTime has passed by more than rampDownMillis, or
                    // when the helper reports it should no longer animate; clearing animating also
                    // ends the reposting.
                    if ((ramp.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > ramp.stopTime + ramp.rampDownMillis) || !helper.shouldAnimate()) {
                        helper.animating = false;
                    } else {
                        if (helper.needsCancel) {
                            helper.needsCancel = false;
                            long   now = SystemClock.uptimeMillis();
                            // The synthetic event ends the view's current touch handling before
                            // the list is scrolled programmatically.
                            MotionEvent e = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                            view.onTouchEvent(e);
                            e.recycle();
                        }
                        // A lastTime of zero means the ramp was never started, so no elapsed time
                        // can be measured.
                        if (ramp.lastTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long currentTime    = AnimationUtils.currentAnimationTimeMillis();
                        float t             = ramp.valueAt(currentTime);
                        // Maps the ramp value onto a parabola that is 0 at t=0 and t=1 and peaks
                        // at 1 when t=0.5; for example t=0.25 gives -0.25+1 = 0.75.
                        float v             = (-4.0f * t * t) + (4.0f * t);
                        long  elapsed       = currentTime - ramp.lastTime;
                        ramp.lastTime       = currentTime;
                        // Scroll amount is elapsed ms times the ramp factor times the speed,
                        // truncated toward zero; 16 ms at v=0.75 with speed 0.5 gives (int)6.0 =
                        // 6.
                        int    dx           = (int) (elapsed * v * ramp.verticalSpeed);
                        helper.listView.scrollListBy(dx);
                        // Reposting on the animation timeline keeps the scroll running once per
                        // frame until the stop test above clears animating.
                        view.postOnAnimation(this);
                    }
                }
                return;
            }
            case 4: { Worker worker = (Worker) target;
                // Any Throwable from doWork, including errors, completes the future exceptionally
                // instead of escaping run(), so anyone waiting on the future is not left waiting.
                try {
                    WorkOutcome result = worker.doWork();
                    worker.mFuture.set(result);
                } catch (Throwable t) {
                    worker.mFuture.setException(t);
                }
                return;
            }
            case 5: { Stepper stepper = (Stepper) target;
                stepper.advance(0);
                return;
            }
            case 6: { LiveData live = (LiveData) target;
                Object captured;
                // The pending value is read and reset to NOT_SET under the same lock as the
                // posting side, so a value posted after the swap stays pending instead of being
                // lost; setValue then runs outside the lock.
                synchronized (live.mDataLock) {
                    captured          = live.mPendingData;
                    live.mPendingData = LiveData.NOT_SET;
                }
                live.setValue(captured);
                return;
            }
            case 7: { N_2 task = (N_2) target;
                AvailabilityHelper util = task.d;
                Context ctx             = task.c;
                util.getClass();
                // getAndSet makes the cancel happen at most once for as long as the shared flag
                // stays true, even if this branch runs again or concurrently.
                if (!ServicesUtil.notificationsCanceled.getAndSet(true)) {
                    try {
                        NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
                        // A missing NotificationManager skips the cancel silently, and a
                        // SecurityException is logged at debug level and swallowed.
                        if (nm != null) nm.cancel(10436);
                    } catch (SecurityException e) {
                        Log.d("GooglePlayServicesUtil", "Suppressing Security Exception %s in cancelAvailabilityErrorNotifications.", e);
                    }
                }
                return;
            }
            case 8: { X_2 managedClient = (X_2) target;
                managedClient.e();
                return;
            }
            case 9: { com.google.android.gms.common.api.g_2 client = ((X_2) ((ClientRef) target).client).b;
                // The disconnect reason is built from the runtime class name of the client being
                // disconnected.
                client.disconnect(client.getClass().getName() + " disconnecting because it was signed out.");
                return;
            }
            case 10: { m0_2 svc = (m0_2) target;
                svc.j.b(new ConnectionOutcome(ConnectionResult.SIGN_IN_REQUIRED));
                return;
            }
            case 11: { C_2 queue = (C_2) target;
                // The lock is released in finally, so an exception from the call does not leave it
                // held.
                queue.p.lock();
                try {
                    C_2.m(queue);
                } finally {
                    queue.p.unlock();
                }
                return;
            }
            case 12: { DialogScreen dialog = (DialogScreen) target;
                dialog.dismissListener.onDismiss(dialog.dialog);
                return;
            }
            case 13: { Screen frag = (Screen) target;
                // Only touches the state holder when a state already exists.
                if (frag.state != null) frag.obtainState().getClass();
                return;
            }
            case 14: { ScreenManager mgr = (ScreenManager) target;
                mgr.runPending(true);
                return;
            }
            case 15: { UploadHandler handler = (UploadHandler) target;
                handler.controller.scheduleUpload();
                return;
            }
            case 16: { ServiceClient client = ((ServiceLink) target).client;
                Context ctx = client.host.context;
                // Builds the component name in the host's context so the client treats that
                // measurement service component as disconnected.
                client.handleDisconnect(new ComponentName(ctx, "com.google.android.gms.measurement.AppMeasurementService"));
                return;
            }
            case 17: { ServiceClient client = ((ServiceLink) ((ServiceTask) target).link).client;
                WorkScheduler scheduler = client.host.scheduler;
                // The scheduler is checked for initialization before a reconnect task is posted to
                // it.
                AnalyticsHost.ensureInitialized(scheduler);
                scheduler.post(new ReconnectTask(client, 0));
                return;
            }
            // Records the background state in prefs and on the tracker before closing the
            // session, then logs the wall-clock timestamp.
            case 18: { BackgroundEvent event = (BackgroundEvent) target;
                SessionTracker tracker = (SessionTracker) event.tracker.target;
                tracker.assertOnWorker();
                AnalyticsHost app = tracker.host;
                EventLog log = app.log;
                Context ctx = app.context;
                AnalyticsHost.ensureInitialized(log);
                log.debug.write("Application going to the background");
                StoredState prefs = app.prefs;
                // The background flag is written to stored prefs before the tracker's in-memory
                // flag.
                AnalyticsHost.ensureReady(prefs);
                prefs.inBackground.set(true);
                tracker.assertOnWorker();
                tracker.backgrounded = true;
                FeatureConfig config = app.config;
                // When sessions are disabled the timer is left untouched; otherwise the session is
                // finished with the event's elapsed time and the pending timeout is cancelled so
                // it cannot fire after backgrounding.
                if (!config.sessionsDisabled()) {
                    SessionTimer timer = tracker.timer;
                    timer.finish(false, false, event.elapsedMillis);
                    timer.timeout.cancel();
                }
                AnalyticsHost.ensureInitialized(log);
                log.info.writeValue(event.timestampMillis, "Application backgrounded at: timestamp_millis");
                TriggerManager triggerManager = app.triggerManager;
                AnalyticsHost.ensureRegistered(triggerManager);
                triggerManager.assertOnWorker();
                AnalyticsHost host = triggerManager.host;
                triggerManager.assertInitialized();
                ServiceClient serviceClient = host.serviceClient();
                serviceClient.assertOnWorker();
                serviceClient.assertInitialized();
                // Skipped only when the remote service is used and its version is below 242600.
                sendAppInfo: {
                    // Leaving the labelled block with break skips building and enqueuing the app
                    // info.
                    if (serviceClient.usesRemoteService()) {
                        AnalyticsUtils utils = serviceClient.host.utils;
                        AnalyticsHost.ensureReady(utils);
                        if (utils.serviceVersion() < 242600) {
                            break sendAppInfo;
                        }
                    }
                    ServiceClient client = host.serviceClient();
                    client.assertOnWorker();
                    client.assertInitialized();
                    AppInfo meta = client.buildAppInfo(true);
                    client.enqueue(new SendTask(client, meta, 2));
                }
                // Batch upload is scheduled only when the SGTM upload flag is enabled.
                if (config.isEnabled(null, Flags.SGTM_UPLOAD)) {
                    AnalyticsUtils utils = app.utils;
                    AnalyticsHost.ensureReady(utils);
                    // If the package matches the configured endpoint the minimum latency is a
                    // fixed 1000 ms; otherwise the per-package SGTM_UPLOAD_LATENCY value is used.
                    long delay = utils.matchesEndpoint(ctx.getPackageName(), config.endpoint) ? 1000L : config.getLong(ctx.getPackageName(), Flags.SGTM_UPLOAD_LATENCY);
                    AnalyticsHost.ensureInitialized(log);
                    log.verbose.writeValue(delay, "[sgtm] Scheduling batch upload with minimum latency in millis");
                    AnalyticsHost.ensureNonNull(app.uploadScheduler);
                    app.uploadScheduler.schedule(delay);
                }
                return;
            }
            case 19: { UploadController controller = (UploadController) target;
                // Start-up must run on the worker; each component is constructed, initialized and
                // only then stored on the controller, in this fixed order.
                controller.worker().assertOnWorker();
                controller.networkMonitor = new NetworkMonitor(controller);
                EventStore eventStore = new EventStore(controller);
                eventStore.initialize();
                controller.store = eventStore;
                ServiceCallbacks callbacks = controller.callbacks;
                FeatureConfig settings = controller.config();
                Preconditions.checkNotNull(callbacks);
                settings.provider = callbacks;
                UploadState uploadState = new UploadState(controller);
                uploadState.initialize();
                controller.uploadState = uploadState;
                EventFilter eventFilter = new EventFilter(controller);
                eventFilter.initialize();
                controller.eventFilter = eventFilter;
                StoreComponent sessionStore = new StoreComponent(controller, 1);
                sessionStore.initialize();
                controller.sessionStore = sessionStore;
                UploadQueue queue = new UploadQueue(controller);
                queue.initialize();
                controller.queue = queue;
                controller.uploadHandler = new UploadHandler(controller);
                // A mismatch between initialized and expected component counts is only logged; the
                // controller is still marked initialized below.
                if (controller.initializedCount != controller.expectedCount) {
                    controller.log().error.writeValues("Not all upload components initialized", controller.initializedCount, controller.expectedCount);
                }
                controller.initialized.set(true);
                controller.log().verbose.write("UploadController is now fully initialized");
                controller.worker().assertOnWorker();
                EventStore dao = controller.store;
                UploadController.ensureInitialized(dao);
                // Old events are pruned before any trigger URI cleanup or upload scheduling.
                dao.prune();
                EventStore store = controller.store;
                UploadController.ensureInitialized(store);
                store.assertOnWorker();
                store.assertInitialized();
                if (store.tableExists()) {
                    Flag maxAge = Flags.TRIGGER_URI_MAX_AGE;
                    // A maximum age of 0 turns the trigger URI cleanup off.
                    if (((Long) maxAge.get(null)).longValue() != 0L) {
                        SQLiteDatabase db = store.getDatabase();
                        AnalyticsHost owner = store.host;
                        owner.clock.getClass();
                        // Deletes rows whose timestamp differs from now by more than the maximum
                        // age in either direction; with a 1000 ms limit, rows stamped 1500 ms
                        // before or after now are removed.
                        int deleted = db.delete("trigger_uris", "abs(timestamp_millis - ?) > cast(? as integer)",
                                new String[]{String.valueOf(System.currentTimeMillis()), String.valueOf(maxAge.get(null))});
                        if (deleted > 0) {
                            EventLog logger = owner.log;
                            AnalyticsHost.ensureInitialized(logger);
                            logger.verbose.writeValue(deleted, "Deleted stale trigger uris. rowsDeleted");
                        }
                    }
                }
                // The first-run time is written only while it is still 0, so later start-ups keep
                // the original value.
                if (controller.uploadState.firstRun.get() == 0L) {
                    LongPreference slot = controller.uploadState.firstRun;
                    controller.clock().getClass();
                    slot.set(System.currentTimeMillis());
                }
                // Upload scheduling comes last, after every component above has been set up.
                controller.scheduleUpload();
                return;
            }
            case 20: { HostRef ref = (HostRef) target;
                AnalyticsHost app = (AnalyticsHost) ref.host;
                AnalyticsHost.ensureNonNull(app.uploadScheduler);
                // The delay comes from the UPLOAD_DELAY flag, read with a null argument.
                app.uploadScheduler.schedule((Long) Flags.UPLOAD_DELAY.get(null));
                return;
            }
            case 21: { AnalyticsHost host = (AnalyticsHost) target;
                AnalyticsUtils utils = host.utils;
                TriggerManager triggerManager = host.triggerManager;
                AnalyticsHost.ensureReady(utils);
                utils.assertOnWorker();
                // Only an eligibility value of exactly 1 registers triggers; any other value just
                // logs a warning.
                if (utils.triggerEligibility() == 1L) {
                    AnalyticsHost.ensureRegistered(triggerManager);
                    triggerManager.assertOnWorker();
                    // A pending delayed task is cancelled before the new trigger thread starts.
                    DelayedTask task = triggerManager.pendingTask;
                    if (task != null) task.cancel();
                    AnalyticsHost.ensureRegistered(triggerManager);
                    // The trigger work runs on a new thread rather than on the worker.
                    Thread t = new Thread(new TriggerTask(triggerManager, 3));
                    t.start();
                } else {
                    EventLog log = host.log;
                    AnalyticsHost.ensureInitialized(log);
                    log.warn.write("registerTrigger called but app not eligible");
                }
                return;
            }
            case 22: { WakeLockHolder hold = (WakeLockHolder) target;
                // Checking and releasing both happen under the holder's lock, so no other acquire
                // or release can run in between.
                synchronized (hold.lock) {
                    if (hold.isHeld()) {
                        Log.e("WakeLock", String.valueOf(hold.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                        hold.forceRelease();
                        // If the forced release still leaves it held, the count is set to 1 so the
                        // single release() that follows acts on one outstanding hold.
                        if (hold.isHeld()) {
                            hold.count = 1;
                            hold.release();
                        }
                    }
                }
                return;
            }
            case 23: { DropDownList list = (DropDownList) target;
                // The pending-state reference is cleared before the drawable state is refreshed.
                list.pendingStateRunnable = null;
                list.drawableStateChanged();
                return;
            }
            case 24: { SearchView.SearchAutoComplete ac = (SearchView.SearchAutoComplete) target;
                // The keyboard is shown only if a show request is still pending; clearing the flag
                // afterwards means a later run does not reopen it.
                if (ac.mHasPendingShowSoftInputRequest) {
                    InputMethodManager imm = (InputMethodManager) ac.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(ac, 0);
                    ac.mHasPendingShowSoftInputRequest = false;
                }
                return;
            }
            case 25: { Toolbar bar = (Toolbar) target;
                ActionMenuView menuView = bar.mMenuView;
                // A missing menu view or presenter makes this a no-op.
                if (menuView != null) {
                    OverflowPresenter presenter = menuView.mPresenter;
                    if (presenter != null) presenter.showOverflowMenu();
                }
                return;
            }
            case 26: { FingerprintDialog fp = (FingerprintDialog) target;
                Context ctx = fp.getHostContext();
                // A null host context skips the reset, leaving the dialog state and help text
                // unchanged.
                if (ctx == null) {
                    Log.w("FingerprintFragment", "Not resetting the dialog. Context is null.");
                } else {
                    // Sets dialog state 1 and replaces the help text with the string resource.
                    fp.viewModel.setDialogState(1);
                    fp.viewModel.setHelpText(ctx.getString(2131689538));
                }
                return;
            }
            case 27: { ScrollbarFader fader = (ScrollbarFader) target;
                ValueAnimator animator = fader.hideAnimator;
                // State 1 cancels the running animation and falls through into state 2; any other
                // state leaves the animator alone.
                switch (fader.animationState) {
                    case 1:
                        animator.cancel();
                        // fall through
                    case 2:
                        fader.animationState = 3;
                        // Animates from the current animated value down to 0 over 500 ms, so a
                        // value of 0.6 fades to 0 from where it is instead of jumping.
                        animator.setFloatValues((Float) animator.getAnimatedValue(), 0.0f);
                        animator.setDuration(500L);
                        animator.start();
                        return;
                }
                return;
            }
            case 28: { RecyclerView rv = (RecyclerView) target;
                RowAnimator itemAnim = rv.mItemAnimator;
                if (itemAnim != null) {
                    BatchRowAnimator anim = (BatchRowAnimator) itemAnim;
                    ArrayList removals      = anim.pendingRemovals;
                    ArrayList addChain      = anim.additionsList;
                    ArrayList changeBatches = anim.changesList;
                    ArrayList moveBatches   = anim.movesList;
                    boolean noRemovals  = removals.isEmpty();
                    ArrayList moves     = anim.pendingMoves;
                    boolean noMoves     = moves.isEmpty();
                    ArrayList changes   = anim.pendingChanges;
                    boolean noChanges   = changes.isEmpty();
                    ArrayList additions = anim.pendingAdditions;
                    boolean noAdditions = additions.isEmpty();
                    // When all four pending lists are empty the branch does nothing.
                    if (!noRemovals || !noMoves || !noAdditions || !noChanges) {
                        // Any pending entry fails its cast check and ends the run with an exception.
                        Iterator removalIterator = removals.iterator();
                        if (removalIterator.hasNext()) {
                            removalIterator.next().getClass();
                            throw new ClassCastException();
                        }
                        removals.clear();
                        if (!noMoves) {
                            // Each non-empty pending list is copied into a new batch that is added
                            // to its batch list, and the pending list is cleared.
                            ArrayList batch = new ArrayList<>();
                            batch.addAll(moves);
                            moveBatches.add(batch);
                            moves.clear();
                            if (!noRemovals) {
                                CastCheck.check(batch.get(0));
                                throw null;
                            }
                            Iterator batchIterator = batch.iterator();
                            if (batchIterator.hasNext()) {
                                CastCheck.check(batchIterator.next());
                                throw null;
                            }
                            batch.clear();
                            moveBatches.remove(batch);
                        }
                        if (!noChanges) {
                            ArrayList batch = new ArrayList<>();
                            batch.addAll(changes);
                            changeBatches.add(batch);
                            changes.clear();
                            if (!noRemovals) {
                                CastCheck.check(batch.get(0));
                                throw null;
                            }
                            if (batch.size() > 0) {
                                CastCheck.check(batch.get(0));
                                throw null;
                            }
                            batch.clear();
                            changeBatches.remove(batch);
                        }
                        if (!noAdditions) {
                            ArrayList batch = new ArrayList<>();
                            batch.addAll(additions);
                            addChain.add(batch);
                            additions.clear();
                            if (!noRemovals || !noMoves || !noChanges) {
                                Math.max(!noMoves ? anim.moveDuration : 0L, !noChanges ? anim.changeDuration : 0L);
                                throw FaultFactory.create(0, batch);
                            }
                            Iterator batchIterator = batch.iterator();
                            if (batchIterator.hasNext()) {
                                batchIterator.next().getClass();
                                throw new ClassCastException();
                            }
                            batch.clear();
                            addChain.remove(batch);
                        }
                    }
                }
                return;
            }
            // Any kind outside 0 to 28 is treated as a staggered grid layout manager and asks it
            // to check for gaps.
            default: { StaggeredGridLayoutManager lm = (StaggeredGridLayoutManager) target;
                lm.checkForGaps();
                return;
            }
        }
    }

    // Always dispatches kind 15; the flag is not used.
    public DispatchRunnable(UploadHandler target, boolean flag) {
        // The dedicated kind lets callers post an upload reschedule without choosing the number
        // themselves.
        this.kind   = 15;
        this.target = target;
    }

    // Always dispatches kind 19; the token is not used.
    public DispatchRunnable(UploadController target, InitToken token) {
        // Running this performs the full upload controller start-up sequence.
        this.kind   = 19;
        this.target = target;
    }

    // Dispatches the given kind (0 or 9) on the client reference.
    public DispatchRunnable(ClientRef target, int code) {
        // Any other code is also accepted and stored as the kind, and run() then casts the client
        // reference to whatever type that kind expects.
        this.kind   = code;
        this.target = target;
    }
}
