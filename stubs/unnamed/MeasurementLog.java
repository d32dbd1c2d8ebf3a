// Stand-in for the measurement SDK's logger: channels that write to the Android log (tag "FA").
package unnamed;

import android.util.Log;


public final class MeasurementLog {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel errorLog = error;
    public final Channel warning = new Channel(Log.WARN);
    public final Channel info = new Channel(Log.INFO);
    public final Channel debug = new Channel(Log.DEBUG);
    public final Channel verbose = new Channel(Log.VERBOSE);

    /** A measurement id as it may appear in the log. */
    public static Object safeId(String id) {
        return id == null ? null : "[" + id + "]";
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object... args) {
            StringBuilder sb = new StringBuilder(message);
            for (Object arg : args) {
                sb.append(", ").append(arg);
            }
            Log.println(priority, "FA", sb.toString());
        }

        public void log(long value, String message) {
            log(message, value);
        }

        public void logWithValue(long value, String message) {
            log(message, value);
        }

        public void logWithValues(String message, Object first, Object second) {
            log(message, first, second);
        }

        public void logValue(Object value, String message) {
            log(message, value);
        }

        public void logPair(String message, Object first, Object second) {
            log(message, first, second);
        }

        public void logTriple(String message, Object first, Object second, Object third) {
            log(message, first, second, third);
        }
    }
}
