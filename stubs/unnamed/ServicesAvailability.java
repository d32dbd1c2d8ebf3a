// Stand-in for Play services' GoogleApiAvailability: the services answer available here (0), so the map is built.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class ServicesAvailability {
    public static final ServicesAvailability instance = new ServicesAvailability();

    public int checkAvailability(Context context, int minVersion) { return 0; }

    /** For a failed check: the store page of Play services; none when available. */
    public Intent getResolutionIntent(int code, Context context, String tag) {
        if (code == 0) return null;
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.google.android.gms")).setPackage("com.android.vending");
    }
}
