// Stand-in for the content URIs of Gservices and of the measurement SDK's Phenotype flags (no provider answers them here).
package unnamed;

import android.net.Uri;


public final class GservicesUris {
    public static final Uri CONTENT_URI = Uri.parse("content://com.google.android.gsf.gservices");

    public static Uri flagsUri() {
        return Uri.parse("content://com.google.android.gms.phenotype/com.google.android.gms.measurement");
    }
}
