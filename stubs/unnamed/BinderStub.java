// Stand-in for Play services' binder stub base: a local Binder; a call reaches onTransact(code, data, reply),
// which by default hands on to dispatchTransaction (subclasses override one of the two).
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderStub extends Binder implements IInterface {
    /** For a proxy of a binder elsewhere (the code's proxies also extend this class): that binder. */
    public final IBinder remote;
    /** The interface descriptor, and for a proxy the remote binder again (the names a location call reads). */
    public final String descriptor;
    public final IBinder binder;

    public BinderStub(String descriptor) {
        remote = null;
        binder = null;
        this.descriptor = descriptor;
        if (descriptor != null) attachInterface(this, descriptor);
    }

    public BinderStub(IBinder remote, String descriptor, int version) {
        this.remote = remote;
        this.binder = remote;
        this.descriptor = descriptor;
    }

    /** For a proxy: a one-way call with code and an optional parcelable to the remote binder. */
    public final void sendOneway(int code, android.os.Parcelable value) {
        Parcel data = Parcel.obtain();
        try {
            data.writeInterfaceToken(descriptor);
            if (value != null) {
                data.writeInt(1);
                value.writeToParcel(data, 0);
            }
            remote.transact(code, data, null, FLAG_ONEWAY);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        } finally {
            data.recycle();
        }
    }

    public IBinder asBinder() { return remote != null ? remote : this; }

    public boolean onTransact(int code, Parcel data, Parcel reply) { return dispatchTransaction(code, data, reply); }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) { return false; }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        return onTransact(code, data, reply);
    }
}
