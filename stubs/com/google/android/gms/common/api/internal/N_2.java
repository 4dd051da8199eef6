// Stand-in for a play-services internal: the availability helper and the context it works in.
package com.google.android.gms.common.api.internal;

import android.content.Context;

import playservices.AvailabilityHelper;

public final class N_2 {

    public final AvailabilityHelper d;
    public final Context c;

    public N_2(AvailabilityHelper d, Context c) {
        this.d = d;
        this.c = c;
    }
}
