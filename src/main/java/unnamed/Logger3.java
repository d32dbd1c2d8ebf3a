package unnamed;

import android.util.Log;

/** Debug log of a value under a tag. */
public final class Logger3 {
    public static void log(StringBuilder message, int value, String tag) {
        Log.d(tag, message.append(value).toString());
    }
}
