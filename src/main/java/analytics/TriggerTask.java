/*
 * Registers the host config's endpoint as an attribution trigger through the platform
 * MeasurementManager and logs the outcome. The callback executor is Runnable::run, so the outcome
 * is logged on whatever thread the platform calls back on. Success is logged at info; failure is
 * logged at error with the exception.
 */
package analytics;

import android.adservices.measurement.MeasurementManager;
import android.net.Uri;
import android.os.OutcomeReceiver;

/** Registers the configured endpoint as the app's trigger with the OS attribution API. */
public final class TriggerTask implements Runnable {

    private final TriggerManager manager;

    // The kind is not used.
    public TriggerTask(TriggerManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void run() {
        EventLog log = manager.host.log;
        MeasurementManager.get(manager.host.context).registerTrigger(Uri.parse(manager.host.config.endpoint), Runnable::run,
                new OutcomeReceiver<Object, Exception>() {
                    @Override
                    public void onResult(Object result) {
                        log.info.write("Trigger registered");
                    }

                    @Override
                    public void onError(Exception error) {
                        log.error.writeValue(error, "Trigger registration failed");
                    }
                });
    }
}
