// Stand-in for the location service client a RemoteLocationStub call runs on: the request it sends and the bound
// service (none is bound on this machine).
package unnamed;

import android.os.IInterface;
import android.os.Parcelable;

public final class LocationRequestParams implements ServiceApi.Client {
    public final Parcelable request;
    public final IInterface service;

    public LocationRequestParams(Parcelable request, IInterface service) {
        this.request = request;
        this.service = service;
    }

    public IInterface getService() {
        if (service == null) throw new IllegalStateException("Not connected. Call connect() and wait for onConnected() to be called.");
        return service;
    }
}
