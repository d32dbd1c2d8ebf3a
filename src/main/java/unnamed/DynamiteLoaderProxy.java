/*
 * Client-side Binder proxy for the IDynamiteLoader interface descriptor. Each method writes the
 * caller's handle as a strong binder, then the module name and its own extra arguments, and sends
 * the parcel through transactAndRead with a fixed transaction code. It then wraps the strong
 * binder read from the reply as a RemoteObjectWrapper. The write order and codes must match what
 * the remote side reads.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class DynamiteLoaderProxy extends RemoteProxy {
    
    public DynamiteLoaderProxy(IBinder binder) {
        super(binder, "com.google.android.gms.dynamite.IDynamiteLoader", 0);
    }

    public final RemoteObjectWrapper loadModule(ObjectHandle handle, String moduleName, int number) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelWriter.writeStrongInterface(data, handle);
        data.writeString(moduleName);
        data.writeInt(number);
        Parcel reply = this.transactAndRead(data, 2);
        // The binder is read before reply.recycle(), because a recycled parcel can no longer be
        // read.
        RemoteObjectWrapper result = RemoteObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObjectWrapper loadModuleWithFlags(ObjectHandle handle, String moduleName, boolean enabled, long value) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelWriter.writeStrongInterface(data, handle);
        data.writeString(moduleName);
        // The boolean travels as an int: 1 for true, 0 for false.
        data.writeInt(enabled ? 1 : 0);
        data.writeLong(value);
        Parcel reply = this.transactAndRead(data, 7);
        RemoteObjectWrapper result = RemoteObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObjectWrapper loadModuleWithLocalFallback(ObjectHandle handle, String moduleName, int number, ObjectHandle fallbackHandle) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelWriter.writeStrongInterface(data, handle);
        data.writeString(moduleName);
        data.writeInt(number);
        // The second handle is written last, after the int, matching this call's layout.
        ParcelWriter.writeStrongInterface(data, fallbackHandle);
        Parcel reply = this.transactAndRead(data, 8);
        RemoteObjectWrapper result = RemoteObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }

    public final RemoteObjectWrapper loadModuleWithVersion(ObjectHandle handle, String moduleName, int number) throws RemoteException {
        Parcel data = this.obtainParcel();
        ParcelWriter.writeStrongInterface(data, handle);
        data.writeString(moduleName);
        data.writeInt(number);
        Parcel reply = this.transactAndRead(data, 4);
        RemoteObjectWrapper result = RemoteObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return result;
    }
}
