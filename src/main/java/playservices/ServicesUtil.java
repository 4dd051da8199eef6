package playservices;

import java.util.concurrent.atomic.AtomicBoolean;

/** State shared by every services availability check. */
public final class ServicesUtil {

    // Set once the availability error notification has been cancelled.
    public static final AtomicBoolean notificationsCanceled = new AtomicBoolean();
}
