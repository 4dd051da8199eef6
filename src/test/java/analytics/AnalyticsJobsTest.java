/*
 * Robolectric tests that run analytics jobs on the host's real worker thread. Each job is a
 * DispatchRunnable built from a subject and a kind number or marker. The host's upload action
 * releases a semaphore, so a test waits on tryAcquire to see that an upload ran. Results are read
 * from public fields, preferences, the database and the Analytics log. Flags are static and
 * shared, so each test sets the values it depends on.
 */
package analytics;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import app.dispatch.DispatchRunnable;

import hosts.HostRef;

import java.util.concurrent.Semaphore;

import markers.InitToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final Semaphore uploads = new Semaphore(0);
    private final AnalyticsHost host = new AnalyticsHost(app, uploads::release);
    private final UploadController controller = new UploadController(host);
    private final ServiceClient client = host.serviceClient();

    private void onWorker(Runnable job) throws Exception {
        // get blocks until the job has run on the worker and rethrows any failure inside an
        // ExecutionException, so later assertions see the job's effects.
        host.scheduler.executor.submit(job).get();
    }

    private static boolean logged(String text) {
        // Matches a substring of any message logged under the Analytics tag.
        return ShadowLog.getLogsForTag("Analytics").stream().anyMatch(entry -> entry.msg.contains(text));
    }

    private void background(SessionTracker tracker, long elapsedMillis) throws Exception {
        // Every background event carries the wall-clock time 1234, which a log assertion later
        // looks for.
        onWorker(new DispatchRunnable(new BackgroundEvent(new TrackerRef(tracker), elapsedMillis, 1234L), 18));
    }

    private void initialize() throws Exception {
        onWorker(new DispatchRunnable(controller, new InitToken()));
    }

    @Test
    public void uploadHandlerAndHostRefScheduleTheUpload() throws Exception {
        // A 1 ms delay makes the upload fire almost at once, well inside the 5-second wait.
        Flags.UPLOAD_DELAY.value = 1L;
        onWorker(new DispatchRunnable(new UploadHandler(controller), true));
        assertTrue(uploads.tryAcquire(5, SECONDS));
        // A HostRef with kind 20 is expected to schedule another upload, seen as a second
        // semaphore permit.
        onWorker(new DispatchRunnable(new HostRef(host), 20));
        assertTrue(uploads.tryAcquire(5, SECONDS));
    }

    @Test
    public void serviceLinkDisconnectsAndServiceTaskReconnects() throws Exception {
        client.connect();
        onWorker(new DispatchRunnable(new ServiceLink(client), 16));
        assertNull(client.service);
        assertTrue(logged("app.dispatch/com.google.android.gms.measurement.AppMeasurementService"));
        onWorker(new DispatchRunnable(new ServiceTask(new ServiceLink(client)), 17));
        // This empty job waits behind anything the reconnect queued on the worker.
        onWorker(() -> { });
        assertNotNull(client.service);
    }

    @Test
    public void backgroundEventFinishesTheSessionAndSendsAppInfo() throws Exception {
        Flags.SGTM_UPLOAD.value = false;
        SessionTracker tracker = new SessionTracker(host);
        tracker.timer.timeout.schedule(60000L);
        // The elapsed time is 500 ms past the timer's start, so finishing the session should add
        // exactly 500 to engagedMillis.
        background(tracker, tracker.timer.startMillis + 500L);
        assertTrue(host.prefs.inBackground.get());
        assertTrue(tracker.backgrounded);
        assertEquals(500L, tracker.timer.engagedMillis);
        assertTrue(tracker.timer.timeout.future.isCancelled());
        assertTrue(logged("Application backgrounded at: timestamp_millis: 1234"));
        assertEquals(app.getPackageName(), ((AppInfo) client.service.received.get(0)).packageName);
        assertNull(host.uploadScheduler.future);
    }

    @Test
    public void tooOldRemoteServiceGetsNoAppInfo() throws Exception {
        PackageInfo services = new PackageInfo();
        services.packageName = "com.google.android.gms";
        // Any nonzero services version makes usesRemoteService true; with this one, the test
        // expects no app info to be sent and no connection to be made.
        services.setLongVersionCode(242599L);
        shadowOf(app.getPackageManager()).installPackage(services);
        background(new SessionTracker(host), 0L);
        assertNull(client.service);
    }

    @Test
    public void backgroundUploadWaitsForTheLatencyOrOneSecondOnTheEndpoint() throws Exception {
        Flags.SGTM_UPLOAD.value = true;
        Flags.SGTM_UPLOAD_LATENCY.value = 7000L;
        background(new SessionTracker(host), 0L);
        // With no matching endpoint, the delay should follow the 7000 ms latency flag, checked
        // loosely as more than 5000 ms.
        assertTrue(host.uploadScheduler.future.getDelay(MILLISECONDS) > 5000L);
        // An endpoint equal to the package name passes matchesEndpoint, and the delay then
        // expected is above 500 ms and at most 1000 ms.
        host.config.endpoint = app.getPackageName();
        background(new SessionTracker(host), 0L);
        long delay = host.uploadScheduler.future.getDelay(MILLISECONDS);
        assertTrue(delay > 500L && delay <= 1000L);
    }

    @Test
    public void controllerInitializesOnTheWorkerKeepsTheFirstRunAndSchedulesAnUpload() throws Exception {
        Flags.UPLOAD_DELAY.value = 1L;
        initialize();
        assertTrue(controller.initialized.get());
        assertEquals(5, controller.initializedCount);
        assertSame(controller.callbacks, host.config.provider);
        assertTrue(controller.uploadState.firstRun.get() > 0L);
        assertTrue(uploads.tryAcquire(5, SECONDS));
        // A second initialization is expected to keep an existing first-run value.
        controller.uploadState.firstRun.set(42L);
        initialize();
        assertEquals(42L, controller.uploadState.firstRun.get());
        assertThrows(IllegalStateException.class, new DispatchRunnable(controller, new InitToken())::run);
    }

    @Test
    public void staleTriggerUrisArePurgedOnBothSidesUnlessTheMaxAgeIsZero() throws Exception {
        SQLiteDatabase db = new EventStore(controller).getDatabase();
        long now = System.currentTimeMillis();
        // Two rows lie in the past and two in the future, 30 s and 120 s from now.
        for (long offset : new long[] {-120000L, -30000L, 30000L, 120000L}) {
            ContentValues row = new ContentValues();
            row.put("timestamp_millis", now + offset);
            db.insert("trigger_uris", null, row);
        }
        // A max age of 0 is expected to skip purging, so all four rows stay.
        Flags.TRIGGER_URI_MAX_AGE.value = 0L;
        initialize();
        assertEquals(4L, DatabaseUtils.queryNumEntries(db, "trigger_uris"));
        Flags.TRIGGER_URI_MAX_AGE.value = 60000L;
        // With a 60 s max age, only the two rows 30 s either side of now should remain.
        initialize();
        assertEquals(2L, DatabaseUtils.queryNumEntries(db, "trigger_uris"));
    }

    @Test
    public void triggerIsRegisteredOnItsOwnThreadOnlyWhenEligible() throws Exception {
        // Without the attribution permission, triggerEligibility is 0, and the run is expected
        // only to log that the app is not eligible.
        onWorker(new DispatchRunnable(host, 21));
        assertTrue(logged("registerTrigger called but app not eligible"));
        shadowOf(app).grantPermissions("android.permission.ACCESS_ADSERVICES_ATTRIBUTION");
        host.config.endpoint = "https://localhost/trigger";
        host.triggerManager.pendingTask.schedule(60000L);
        onWorker(new DispatchRunnable(host, 21));
        assertTrue(host.triggerManager.pendingTask.future.isCancelled());
        // The outcome arrives through a platform callback, so the test polls the log up to 100
        // times at 50 ms intervals.
        for (int i = 0; i < 100 && !logged("Trigger registration failed"); i++) Thread.sleep(50L);
        assertTrue(logged("Trigger registration failed"));
    }
}
