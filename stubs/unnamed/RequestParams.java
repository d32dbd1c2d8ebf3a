// Stand-in for the parcel form of Play services' LocationRequest inside an older LocationRequestInternal (ParcelableRequest).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

public final class RequestParams extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RequestParams> CREATOR = new Parcelable.Creator<RequestParams>() {
        public RequestParams createFromParcel(Parcel p) {
            int end = ParcelUtil.validateHeader(p);
            LocationRequest r = new LocationRequest();
            while (p.dataPosition() < end) {
                int h = p.readInt();
                switch ((char) h) {
                    case 1: r.b = ParcelUtil.readInt(p, h); break;
                    case 2: r.e = ParcelUtil.readLong(p, h); break;
                    case 3: r.f = ParcelUtil.readLong(p, h); break;
                    default: ParcelUtil.skipField(p, h);
                }
            }
            ParcelUtil.ensureAtEnd(p, end);
            return new RequestParams(r);
        }
        public RequestParams[] newArray(int n) { return new RequestParams[n]; }
    };
    public final LocationRequest request;

    public RequestParams(LocationRequest request) { this.request = request; }

    public void writeToParcel(Parcel p, int flags) {
        int start = ParcelWriter.beginObjectHeader(p, 20293);
        ParcelWriter.writeInt(p, 1, request.b);
        ParcelWriter.writeLong(p, 2, request.e);
        ParcelWriter.writeLong(p, 3, request.f);
        ParcelWriter.finishObjectHeader(p, start);
    }
}
