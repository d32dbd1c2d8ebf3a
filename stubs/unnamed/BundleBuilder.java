// Stand-in for the bundled Kotlin helpers: a Bundle of one pair, and debug-log lines.
package unnamed;

import android.os.Bundle;
import android.util.Log;

public final class BundleBuilder {
    public static Bundle bundleOf(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Bundle of(String key, String value) {
        return bundleOf(key, value);
    }

    public static void log(StringBuilder message, int value, String tag) {
        Log.d(tag, message.append(value).toString());
    }

    public static void appendAndLog(StringBuilder message, int value, String tag) {
        log(message, value, tag);
    }
}
