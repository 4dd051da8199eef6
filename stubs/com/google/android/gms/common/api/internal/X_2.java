// Stand-in for a play-services internal: a managed API client.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.g_2;

import playservices.ConnectionOutcome;

public final class X_2 {

    public final g_2 b;
    public ConnectionOutcome failure;

    public X_2(g_2 b) {
        this.b = b;
    }

    public void e() {
        b.connect();
    }

    // Keeps the failed outcome of a connection.
    public void b(ConnectionOutcome outcome) {
        failure = outcome;
    }
}
