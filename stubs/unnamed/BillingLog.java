// Stand-in for Play Billing's log helper: messages, and the response code and debug message of a service Bundle.
package unnamed;

import android.os.Bundle;
import android.util.Log;

public final class BillingLog {
    public static void log(String tag, String message) {
        Log.v(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logException(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    /** RESPONSE_CODE of the bundle; a missing code means OK, a missing bundle ERROR (6). */
    public static int getResponseCode(String tag, Bundle bundle) {
        if (bundle == null) {
            Log.w(tag, "Unexpected null bundle received!");
            return 6;
        }
        Object code = bundle.get("RESPONSE_CODE");
        if (code == null) return 0;
        if (code instanceof Integer) return (Integer) code;
        Log.w(tag, "Unexpected type for bundle response code: " + code.getClass().getName());
        return 6;
    }

    public static String getDebugMessage(String tag, Bundle bundle) {
        if (bundle == null) return "";
        Object message = bundle.get("DEBUG_MESSAGE");
        return message instanceof String ? (String) message : "";
    }
}
