/*
 * Logs at debug level the string result of forcing the app's install onto a wearable.
 */
package unnamed;

import android.util.Log;

public final class WearInstallLogger implements Consumer2 {
    @Override
    public final void accept(Object result) {
        final String string = (String) result;
        Log.d("xf0", "wearShowcase: forceInstallAppToWear result: " + string);
    }
}
