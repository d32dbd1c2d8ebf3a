// Stand-in for Play Billing's logger: billing events and warnings go to the Android log.
package unnamed;

import android.util.Log;

public final class BillingLogger {
    public void log(Object event) {
        Log.v("BillingClient", String.valueOf(event));
    }

    public void logEvent(Object event) {
        log(event);
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }
}
