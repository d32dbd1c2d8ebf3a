// Stand-in for Play services' GetServiceRequest parcel: which service, in which version, for which package.
package unnamed;

import android.os.Parcel;

public class ServiceRequest extends AbstractSafeParcelable {
    public final int serviceId, clientVersion;
    public final String callingPackage;

    public ServiceRequest(int serviceId, int clientVersion, String callingPackage) {
        this.serviceId = serviceId;
        this.clientVersion = clientVersion;
        this.callingPackage = callingPackage;
    }

    public void writeToParcel(Parcel p, int flags) {
        int start = ParcelWriter.beginObjectHeader(p, 20293);
        ParcelWriter.writeInt(p, 2, serviceId);
        ParcelWriter.writeInt(p, 3, clientVersion);
        ParcelWriter.writeString(p, 4, callingPackage);
        ParcelWriter.finishObjectHeader(p, start);
    }
}
