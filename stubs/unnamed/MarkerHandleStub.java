// Stand-in for Google Maps' IMarkerDelegate.Stub as the marker drag stub reads it: the marker handle behind a binder of this process.
package unnamed;

import android.os.IBinder;

public final class MarkerHandleStub {
    public static MarkerHandle asInterface(IBinder binder) {
        MarkerDelegate d = MarkerDelegateStub.asInterface(binder);
        return d == null ? null : ((MarkerState) d).handle;
    }
}
