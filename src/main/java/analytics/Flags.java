/*
 * Process-wide flag defaults, with times in milliseconds, such as a 60000 upload delay and an
 * 86400000 (one day) trigger URI max age. Tests overwrite the values directly.
 */
package analytics;

/** The flags that the analytics jobs read. */
public final class Flags {

    public static final Flag TRIGGER_URI_MAX_AGE = new Flag("trigger_uri_max_age", 86400000L);
    public static final Flag UPLOAD_DELAY = new Flag("upload_delay", 60000L);
    public static final Flag SGTM_UPLOAD = new Flag("sgtm_upload", false);
    public static final Flag SGTM_UPLOAD_LATENCY = new Flag("sgtm_upload_latency", 5000L);
    public static final Flag SESSIONS_DISABLED = new Flag("sessions_disabled", false);
}
