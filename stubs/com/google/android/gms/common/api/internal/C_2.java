// Stand-in for a play-services internal: queued work that runs under a lock.
package com.google.android.gms.common.api.internal;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class C_2 {

    public final ReentrantLock p = new ReentrantLock();
    public final ArrayList<Runnable> queued = new ArrayList<>();

    public static void m(C_2 c) {
        while (!c.queued.isEmpty()) c.queued.remove(0).run();
    }
}
