package unnamed;

import android.util.Log;

/** Logs a message that ends with a number. */
public final class LogHelper {
    public static void logWithValue(StringBuilder message, int value, String tag) {
        Log.d(tag, message.append(value).toString());
    }

    public static void appendAndLog(StringBuilder message, int value, String tag) {
        logWithValue(message, value, tag);
    }
}
