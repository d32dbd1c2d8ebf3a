// Stand-in for Play services' binder proxy base: sends a call with its interface token to a binder and reads the reply.
// The code names its calls several ways: obtainData/obtainParcel start one; transact/transactAndRead/transactForReply send it.
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public RemoteProxy(IBinder remote, String descriptor, int version) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    public IBinder asBinder() { return remote; }

    public final Parcel obtainData() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }
    public final Parcel obtainParcel() { return obtainData(); }

    public final Parcel transact(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }
    public final Parcel transactAndRead(Parcel data, int code) throws RemoteException { return transact(data, code); }
    public final Parcel transactForReply(Parcel data, int code) throws RemoteException { return transact(data, code); }

    public final void transactNoReply(Parcel data, int code) throws RemoteException { transact(data, code).recycle(); }
}
