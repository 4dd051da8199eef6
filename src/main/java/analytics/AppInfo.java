package analytics;

/** What the measurement service is told of the app. */
public final class AppInfo {

    public final String packageName;
    public final String versionName;

    public AppInfo(String packageName, String versionName) {
        this.packageName = packageName;
        this.versionName = versionName;
    }
}
