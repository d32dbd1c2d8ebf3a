// Stand-in for Google Maps' Cap: how a polyline ends (0 butt, 1 square, 2 round, 3 a bitmap).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class LineCap extends SafeParcelableBase {
    public static final Parcelable.Creator<LineCap> CREATOR = new Parcelable.Creator<LineCap>() {
        public LineCap createFromParcel(Parcel parcel) {
            int end = ParcelUtil.validateHeader(parcel), type = 0;
            while (parcel.dataPosition() < end) {
                int header = parcel.readInt();
                if ((char) header == 2) type = ParcelUtil.readInt(parcel, header); else ParcelUtil.skipField(parcel, header);
            }
            ParcelUtil.ensureAtEnd(parcel, end);
            return new LineCap(type, null);
        }
        public LineCap[] newArray(int size) { return new LineCap[size]; }
    };
    public final int type;
    public final IconDescriptor icon;

    public LineCap(int type, IconDescriptor icon) {
        this.type = type;
        this.icon = icon;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, type);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
