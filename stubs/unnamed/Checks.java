// Stand-in for Play services' Preconditions (argument, state and thread checks); Preconditions is its other name.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class Checks {
    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }
    public static <T> T checkNotNullWithMessage(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
    public static String checkNotEmpty(String value) { return checkNotEmpty("Given String is empty or null", value); }
    public static String checkNotEmpty(String message, String value) {
        if (TextUtils.isEmpty(value)) throw new IllegalArgumentException(message);
        return value;
    }
    public static void checkArgument(boolean ok) { if (!ok) throw new IllegalArgumentException(); }
    public static void checkArgument(String message, boolean ok) { if (!ok) throw new IllegalArgumentException(message); }
    public static void checkState(String message, boolean ok) { if (!ok) throw new IllegalStateException(message); }
    public static void checkMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) throw new IllegalStateException(message);
    }
    public static void checkHandlerThread(Handler handler) {
        if (handler.getLooper() != Looper.myLooper()) throw new IllegalStateException("Must be called on the handler thread");
    }
}
