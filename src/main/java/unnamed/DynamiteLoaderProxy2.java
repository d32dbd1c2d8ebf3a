/*
 * Client-side Binder proxy for the IDynamiteLoaderV2 interface. Both methods write the same four
 * arguments in the same order (wrapper, string, int, wrapper) and differ only in transaction code,
 * 2 or 3. Each reads one strong binder from the reply and wraps it as a RemoteObjectWrapper.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy2 extends BinderProxy {
    public DynamiteLoaderProxy2(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamite.IDynamiteLoaderV2", 0);
    }

    public final RemoteObjectWrapper createModuleContext(StateBundleWrapper stateBundleWrapper, String str, int i, StateBundleWrapper stateBundleWrapper2) throws RemoteException {
        // The write order must match the order the remote side reads in, so reordering these
        // writes breaks the call.
        Parcel data = obtainData();
        ParcelWriter.writeInterface(data, stateBundleWrapper);
        data.writeString(str);
        data.writeInt(i);
        ParcelWriter.writeInterface(data, stateBundleWrapper2);
        Parcel reply = transactForReply(data, 2);
        RemoteObjectWrapper result = RemoteObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        // The reply is recycled only after the binder has been read out of it.
        reply.recycle();
        return result;
    }

    public final RemoteObjectWrapper createModuleContextWithVersion(StateBundleWrapper stateBundleWrapper, String str, int i, StateBundleWrapper stateBundleWrapper2) throws RemoteException {
        Parcel data = obtainData();
        ParcelWriter.writeInterface(data, stateBundleWrapper);
        data.writeString(str);
        data.writeInt(i);
        ParcelWriter.writeInterface(data, stateBundleWrapper2);
        Parcel reply = transactForReply(data, 3);
        RemoteObjectWrapper result = RemoteObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
