// Stand-in for Google Maps' IMarkerDelegate.Stub: the marker delegate behind a binder of this process.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class MarkerDelegateStub {
    public static final String DESCRIPTOR = "com.google.android.gms.maps.model.internal.IMarkerDelegate";

    public static MarkerDelegate asInterface(IBinder binder) {
        if (binder == null) return null;
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local instanceof MarkerDelegate) return (MarkerDelegate) local;
        throw new IllegalArgumentException("markers live in this process only");
    }
}
