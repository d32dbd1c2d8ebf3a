/*
 * Binder proxy for the fused location provider callback interface. notifyResult sends transaction
 * 1 with the status, and reset sends transaction 2 with no payload, both through sendOneway.
 */
package unnamed;

import android.os.IBinder;

public final class FusedLocationProviderCallbackProxy extends BinderStub implements ProgressCallback {
    public FusedLocationProviderCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.location.internal.IFusedLocationProviderCallback", 1);
    }

    @Override
    public final void notifyResult(StatusResult status) {
        sendOneway(1, status);
    }

    @Override
    public final void reset() {
        sendOneway(2, null);
    }
}
