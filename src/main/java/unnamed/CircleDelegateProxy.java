/*
 * A Binder proxy for the circle delegate interface: each method fills a parcel from obtainData and
 * sends it with a transaction code, 1 for remove with no reply, 17 for the equality check and 18
 * for the fill color.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CircleDelegateProxy extends RemoteProxy implements CircleDelegate {

    public CircleDelegateProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.model.internal.ICircleDelegate", 1);
    }

    @Override
    public final void remove() throws RemoteException {
        transactNoReply(obtainData(), 1);
    }

    @Override
    public final boolean isEqualTo(CircleDelegate circleDelegate) throws RemoteException {
        Parcel parcel = obtainData();
        ParcelUtils.writeBinder(parcel, circleDelegate);
        parcel = transact(parcel, 17);
        // A nonzero reply int means equal; the reply parcel is recycled after it is read.
        boolean equal = parcel.readInt() != 0;

        parcel.recycle();
        return equal;
    }

    @Override
    public final int getFillColor() throws RemoteException {
        Parcel parcel = transact(obtainData(), 18);
        int result = parcel.readInt();
        parcel.recycle();
        return result;
    }
}
