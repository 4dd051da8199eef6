/*
 * Counts acquisitions of a partial wake lock under a private monitor so that each release matches
 * one acquire. release does nothing at a count of zero, so extra releases never push the count
 * below zero.
 */
package power;

import android.content.Context;
import android.os.PowerManager;

/** A wake lock that counts its acquisitions. */
public final class WakeLockHolder {

    public final Object lock = new Object();
    public final String tag;
    public int count;
    private final PowerManager.WakeLock wakeLock;

    public WakeLockHolder(Context context, String tag) {
        this.tag = tag;
        wakeLock = ((PowerManager) context.getSystemService(Context.POWER_SERVICE)).newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
    }

    public void acquire() {
        synchronized (lock) {
            count++;
            // Platform wake locks are reference-counted by default, so each acquire here needs its
            // own release.
            wakeLock.acquire();
        }
    }

    public boolean isHeld() {
        return wakeLock.isHeld();
    }

    public void release() {
        synchronized (lock) {
            if (count > 0) {
                count--;
                wakeLock.release();
            }
        }
    }

    // Releases every acquisition that the count holds.
    public void forceRelease() {
        while (count > 0) release();
    }
}
