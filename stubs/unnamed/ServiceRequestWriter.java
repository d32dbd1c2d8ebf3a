// Stand-in for the Play services writer of a GetServiceRequest parcel.
package unnamed;

import android.os.Parcel;

public final class ServiceRequestWriter {
    public static void write(ServiceRequest request, Parcel parcel, int flags) { request.writeToParcel(parcel, flags); }
}
