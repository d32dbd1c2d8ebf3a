package unnamed;

import android.os.IBinder;

public final class FusedLocationProviderCallbackProxy extends BinderStub implements ProgressCallback {
    public FusedLocationProviderCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback", 1);
    }
}
