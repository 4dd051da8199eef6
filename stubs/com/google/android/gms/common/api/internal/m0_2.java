// Stand-in for a play-services internal: a service that holds a managed client.
package com.google.android.gms.common.api.internal;

public final class m0_2 {

    public final X_2 j;

    public m0_2(X_2 j) {
        this.j = j;
    }
}
