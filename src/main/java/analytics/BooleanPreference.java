/*
 * Wraps one boolean key in the private "analytics" preferences file, reading false when the key is
 * absent.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;

/** One boolean in the analytics preferences, false when unset. */
public final class BooleanPreference {

    private final SharedPreferences preferences;
    private final String key;

    public BooleanPreference(Context context, String key) {
        preferences = context.getSharedPreferences("analytics", Context.MODE_PRIVATE);
        this.key = key;
    }

    public boolean get() {
        return preferences.getBoolean(key, false);
    }

    /**
     * apply writes to disk in the background, but later get calls on the same preferences already
     * see the new value.
     */
    public void set(boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
