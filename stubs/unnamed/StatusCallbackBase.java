// Stand-in for Play services' IStatusCallback stub: the status a service call ends with (onResult and onStatus are its two names).
package unnamed;

import com.google.android.gms.common.api.Status;

public abstract class StatusCallbackBase {
    public void onResult(Status status) {}
    public void onStatus(Status status) {}
}
