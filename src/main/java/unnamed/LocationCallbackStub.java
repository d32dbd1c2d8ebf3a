package unnamed;

import android.os.IBinder;

public final class LocationCallbackStub extends BinderStub implements LocationCallbackInterface {
    public LocationCallbackStub(IBinder binder) {
        super(binder, "com.google.android.gms.location.ILocationCallback", 1);
    }
}
