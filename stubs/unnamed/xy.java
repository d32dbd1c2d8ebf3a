// Stand-in for the Wearable status helper (obfuscated name).
package unnamed;

import com.google.android.gms.common.api.Status;


public final class xy {
    /** The Status of a reply's status code. */
    public static Status w(int statusCode) {
        return new Status(statusCode, null);
    }
}
