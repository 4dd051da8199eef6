package analytics;

import android.content.pm.PackageManager;
import android.os.Build;

/** What the analytics jobs ask of the device. */
public final class AnalyticsUtils extends Component {

    public AnalyticsUtils(AnalyticsHost host) {
        super(host);
    }

    // The version code of the installed services package, 0 when it is absent.
    public long serviceVersion() {
        try {
            return host.context.getPackageManager().getPackageInfo("com.google.android.gms", 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    // 1 when the app may register attribution triggers with the OS, else 0.
    public int triggerEligibility() {
        return Build.VERSION.SDK_INT >= 34 && host.context.checkSelfPermission(
                "android.permission.ACCESS_ADSERVICES_ATTRIBUTION") == PackageManager.PERMISSION_GRANTED ? 1 : 0;
    }

    public boolean matchesEndpoint(String packageName, String endpoint) {
        return endpoint != null && endpoint.equals(packageName);
    }
}
