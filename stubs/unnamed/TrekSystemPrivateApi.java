// Stand-in for the Wearable status helper: a reply's status code as a Status.
package unnamed;

import com.google.android.gms.common.api.Status;


public final class TrekSystemPrivateApi {
    public static Status convertStatus(int statusCode) {
        return new Status(statusCode, null);
    }
}
