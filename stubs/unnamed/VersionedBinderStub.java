// Stand-in for Play services' binder stub base of versioned interfaces: a local Binder whose calls reach dispatchTransaction.
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class VersionedBinderStub extends Binder implements IInterface {
    public final int version;

    public VersionedBinderStub(String descriptor, int version) {
        attachInterface(this, descriptor);
        this.version = version;
    }

    public IBinder asBinder() { return this; }

    public abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException;

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        return dispatchTransaction(code, data, reply, flags);
    }
}
