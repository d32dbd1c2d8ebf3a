// Stand-in for datatransport's logging helper: tags start with "TRuntime.".
package unnamed;

import android.util.Log;


public final class Logger2 {
    public static String getTag(String tag) {
        return "TRuntime." + tag;
    }

    public static void debug(Object arg, String tag, String format) {
        Log.d(getTag(tag), String.format(format, arg));
    }

    public static void error(String tag, String message, Throwable e) {
        Log.e(getTag(tag), message, e);
    }
}
