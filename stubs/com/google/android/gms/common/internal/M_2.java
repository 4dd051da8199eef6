// Stand-in for a play-services internal: argument checks.
package com.google.android.gms.common.internal;

public final class M_2 {

    public static void h(Object reference) {
        if (reference == null) throw new NullPointerException("null reference");
    }
}
