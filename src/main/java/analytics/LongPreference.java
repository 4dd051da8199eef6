/*
 * Wraps one long key in the same "analytics" preferences file as BooleanPreference. It reads 0
 * when the key is absent, so an unset key and a stored 0 look the same.
 */
package analytics;

import android.content.Context;
import android.content.SharedPreferences;

/** One long in the analytics preferences, 0 when unset. */
public final class LongPreference {

    private final SharedPreferences preferences;
    private final String key;

    public LongPreference(Context context, String key) {
        preferences = context.getSharedPreferences("analytics", Context.MODE_PRIVATE);
        this.key = key;
    }

    public long get() {
        return preferences.getLong(key, 0L);
    }

    public void set(long value) {
        preferences.edit().putLong(key, value).apply();
    }
}
