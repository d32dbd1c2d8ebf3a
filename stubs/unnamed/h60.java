// Stand-in for the bundled libraries' log helper (obfuscated name).
package unnamed;

import android.util.Log;


public final class h60 {
    /** Logs an error with its cause. */
    public static void c(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }
}
