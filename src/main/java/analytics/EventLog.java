/*
 * Gives the analytics components five log writers, one per Android priority from error to verbose.
 * Each prints to the system log under the tag "Analytics", and the value forms append their values
 * after a colon.
 */
package analytics;

import android.util.Log;

/** Writes the analytics messages to the system log, a writer for each level. */
public final class EventLog extends Component {

    public final Level error = new Level(Log.ERROR);
    public final Level warn = new Level(Log.WARN);
    public final Level info = new Level(Log.INFO);
    public final Level debug = new Level(Log.DEBUG);
    public final Level verbose = new Level(Log.VERBOSE);

    public EventLog(AnalyticsHost host) {
        super(host);
    }

    public static final class Level {

        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void write(String message) {
            Log.println(priority, "Analytics", message);
        }

        /**
         * The value comes first in the parameters but is written last: writeValue(404, "Failed")
         * logs "Failed: 404".
         */
        public void writeValue(Object value, String message) {
            write(message + ": " + value);
        }

        public void writeValues(String message, Object a, Object b) {
            write(message + ": " + a + ", " + b);
        }
    }
}
