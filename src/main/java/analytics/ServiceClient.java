/*
 * Keeps the measurement service as a nullable field. connect creates it, handleDisconnect clears
 * it and logs the component name, and enqueue connects when needed and then runs the task inline
 * on the caller's thread. buildAppInfo reads this app's package name and version name for sending.
 */
package analytics;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.gms.measurement.AppMeasurementService;

/** The connection to the measurement service. */
public final class ServiceClient extends Component {

    // Null while disconnected.
    AppMeasurementService service;

    public ServiceClient(AnalyticsHost host) {
        super(host);
    }

    public boolean usesRemoteService() {
        // True when any version of the services package is installed, because serviceVersion
        // returns 0 when the package is absent.
        return host.utils.serviceVersion() > 0;
    }

    // The flag is not used.
    public AppInfo buildAppInfo(boolean full) {
        Context context = host.context;
        try {
            return new AppInfo(context.getPackageName(),
                    context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup of the app's own package is rethrown unchecked, with the cause kept.
            throw new IllegalStateException(e);
        }
    }

    // Connects first when disconnected.
    public void enqueue(Runnable task) {
        if (service == null) connect();
        task.run();
    }

    public void connect() {
        service = new AppMeasurementService();
    }

    public void handleDisconnect(ComponentName name) {
        service = null;
        host.log.verbose.writeValue(name.flattenToShortString(), "Service disconnected");
    }
}
