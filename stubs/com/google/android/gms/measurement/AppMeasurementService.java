// Stand-in for the measurement service of Google Play services: keeps what it is sent.
package com.google.android.gms.measurement;

import java.util.ArrayList;

public final class AppMeasurementService {

    public final ArrayList<Object> received = new ArrayList<>();

    public void send(Object data) {
        received.add(data);
    }
}
