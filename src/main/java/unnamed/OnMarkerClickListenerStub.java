/*
 * Binder receiving side of IOnMarkerClickListener: transaction 1 wraps the incoming marker binder
 * in MapMarker, asks the listener, and writes back whether the click was handled.
 */
package unnamed;

import android.os.Parcel;

public abstract class OnMarkerClickListenerStub extends BaseBinderStub {
    public OnMarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i == 1) {
            MarkerDelegate markerDelegate = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
            // The cast requires every concrete subclass to be MarkerClickListenerWrapper; any
            // other subclass would throw ClassCastException here.
            boolean handled = ((MarkerClickListenerWrapper) this).listener.onMarkerClick(new MapMarker(markerDelegate));
            parcel2.writeNoException();
            int i2 = ParcelUtils.initFlag;
            // The boolean travels as int 1 or 0, written after writeNoException.
            parcel2.writeInt(handled ? 1 : 0);
            return true;
        }
        return false;
    }
}
