/*
 * A client-side Binder proxy that sends a service request to a remote object. The request is
 * marshalled into a Parcel as an interface token, the callbacks binder, a presence flag and the
 * request itself, and sent as transaction 46.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class GmsServiceBrokerProxy implements ServiceBroker {

    public final IBinder remote;

    public GmsServiceBrokerProxy(IBinder iBinder) {
        this.remote = iBinder;
    }

    @Override // unnamed.ServiceBroker
    public final void requestService(BrokerCallbacks callbacks, ServiceRequest request) {
        try {
            Parcel obtain = Parcel.obtain();
            Parcel obtain2 = Parcel.obtain();
            try {
                // The remote side checks this token against its interface descriptor before
                // reading the arguments.
                obtain.writeInterfaceToken("com.google.android.gms.common.internal.IGmsServiceBroker");
                obtain.writeStrongBinder(callbacks);
                // 1 marks that a non-null request object follows.
                obtain.writeInt(1);
                ServiceRequestWriter.write(request, obtain, 0);
                this.remote.transact(46, obtain, obtain2, 0);
                // Rethrows any exception that the remote side wrote into the reply.
                obtain2.readException();
            } finally {
                obtain2.recycle();
                obtain.recycle();
            }
        } catch (Throwable thrown) {
            // Both Parcels are recycled in the finally block before a RemoteException or other
            // failure propagates, unchecked, through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    @Override // android.os.IInterface
    public final IBinder asBinder() {
        return this.remote;
    }

    // Rethrows checked exceptions such as RemoteException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
