// Stand-in for a play-services API client: connects and disconnects.
package com.google.android.gms.common.api;

public class g_2 {

    public boolean connected;
    public String disconnectReason;

    public void connect() {
        connected = true;
    }

    public void disconnect(String reason) {
        connected = false;
        disconnectReason = reason;
    }
}
