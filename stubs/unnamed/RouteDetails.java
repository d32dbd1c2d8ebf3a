// Stand-in for the details of a route parcel: no fields are read from it here, unknown ones are skipped.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RouteDetails extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RouteDetails> CREATOR = new Parcelable.Creator<RouteDetails>() {
        public RouteDetails createFromParcel(Parcel p) {
            int end = ParcelUtil.validateHeader(p);
            while (p.dataPosition() < end) ParcelUtil.skipField(p, p.readInt());
            ParcelUtil.ensureAtEnd(p, end);
            return new RouteDetails();
        }
        public RouteDetails[] newArray(int n) { return new RouteDetails[n]; }
    };

    public void writeToParcel(Parcel p, int flags) { ParcelWriter.finishObjectHeader(p, ParcelWriter.beginObjectHeader(p, 20293)); }
}
