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

    public BinderStub(String descriptor) {
        remote = null;
        if (descriptor != null) attachInterface(this, descriptor);
    }

    public BinderStub(IBinder remote, String descriptor, int version) { this.remote = remote; }

    public IBinder asBinder() { return remote != null ? remote : this; }

    public boolean onTransact(int code, Parcel data, Parcel reply) { return dispatchTransaction(code, data, reply); }

    public boolean dispatchTransaction(int code, Parcel data, Parcel reply) { return false; }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        if (code > LAST_CALL_TRANSACTION) return super.onTransact(code, data, reply, flags);
        return onTransact(code, data, reply);
    }
}
