/*
 * Single-result call that sends the request held by LocationRequestParams to the bound location
 * service over a raw Binder transaction. A StatusCallbackAdapter goes along as the reply listener,
 * and asResult returns the given Status unchanged.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public final class RemoteLocationStub
        extends SingleResultCallback {

    @Override
    public final StatusProvider asResult(final Status status) {
        return status;
    }

    @Override
    public final void invokeService(ServiceApi.Client clientApiClient) throws RemoteException {
        LocationRequestParams concreteClientApiClient = (LocationRequestParams) clientApiClient;
        BinderStub service = (LocationServiceProxy) concreteClientApiClient.getService();
        StatusCallbackAdapter listener = new StatusCallbackAdapter(this);
        Parcelable parcelable = concreteClientApiClient.request;
        Parcel parcel = Parcel.obtain();
        parcel.writeInterfaceToken(service.descriptor);
        parcel.writeStrongBinder(listener);
        // Parcelable framing: 0 marks an absent request, and 1 is followed by the request's own
        // fields.
        if (parcelable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcelable.writeToParcel(parcel, 0);
        }
        Parcel reply = Parcel.obtain();
        try {
            service.binder.transact(0x66, parcel, reply, 0);
            // readException rethrows any exception the remote side wrote into the reply; the
            // finally block recycles both parcels either way.
            reply.readException();
        } finally {
            parcel.recycle();
            reply.recycle();
        }
    }

    public RemoteLocationStub(final ApiClientHolder apiClientHolder) {
        super(apiClientHolder, 0);
    }
}
