/*
 * Client-side Binder proxy for the Play services advertising ID service. Each call writes the
 * service's interface token into a fresh request parcel, transacts synchronously on the remote
 * binder and reads the reply. Transaction code 1 returns the ID string and code 2 returns the
 * limit-ad-tracking flag. The request parcel is recycled in a finally block, and the reply is
 * recycled after reading or when a RuntimeException escapes.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdProxy implements IInterface, IdInfoInterface {
    public final IBinder remote;

    public AdvertisingIdProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        boolean flag = true;
        parcel.writeInt(1);
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(2, parcel, obtain, 0);
            // readException rethrows any exception the remote side reported, before the reply
            // payload is read.
            obtain.readException();
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        // Any nonzero int in the reply means tracking is limited; only 0 yields false.
        if (obtain.readInt() == 0) {
            flag = false;
        }
        obtain.recycle();
        return flag;
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken("com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
        Parcel obtain = Parcel.obtain();
        try {
            this.remote.transact(1, parcel, obtain, 0);
            obtain.readException();
        } catch (RuntimeException e) {
            obtain.recycle();
            throw e;
        } finally {
            parcel.recycle();
        }
        String id = obtain.readString();
        obtain.recycle();
        return id;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }
}
