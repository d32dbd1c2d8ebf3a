// Stand-in for Play services' proxy of the location manager service binder (IGoogleLocationManagerService).
package unnamed;

import android.os.IBinder;

public final class LocationServiceProxy extends BinderStub {
    public LocationServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.location.internal.IGoogleLocationManagerService", 1);
    }

    public void updateLocation(LocationUpdateRequest request) {
        sendOneway(59, request);
    }
}
