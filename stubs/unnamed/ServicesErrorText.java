// Stand-in for Play services' error texts of an availability code (0 needs none).
package unnamed;

import android.content.Context;

public final class ServicesErrorText {
    public static String getMessage(Context context, int code) {
        return code == 0 ? "" : code == 2 ? "This app needs an update of Google Play services." : "This app needs Google Play services (error " + code + ").";
    }

    public static String getButtonText(Context context, int code) { return code == 2 ? "Update" : "Install"; }
}
