// Stand-in for the request data of a Play services service request: no fields are read from it here, unknown ones are skipped.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RequestDataParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<RequestDataParcel> CREATOR = new Parcelable.Creator<RequestDataParcel>() {
        public RequestDataParcel createFromParcel(Parcel p) {
            int end = ParcelUtil.validateHeader(p);
            while (p.dataPosition() < end) ParcelUtil.skipField(p, p.readInt());
            ParcelUtil.ensureAtEnd(p, end);
            return new RequestDataParcel();
        }
        public RequestDataParcel[] newArray(int n) { return new RequestDataParcel[n]; }
    };

    public void writeToParcel(Parcel p, int flags) { ParcelWriter.finishObjectHeader(p, ParcelWriter.beginObjectHeader(p, 20293)); }
}
