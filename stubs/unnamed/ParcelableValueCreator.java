// Stand-in for the Play services parcel creator of a count-and-label parcel (ParcelableValue, fields 2 and 3).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableValueCreator implements Parcelable.Creator<ParcelableValue> {
    public ParcelableValue createFromParcel(Parcel p) {
        int end = ParcelUtil.validateHeader(p), count = 0;
        String label = null;
        while (p.dataPosition() < end) {
            int h = p.readInt();
            if ((char) h == 2) count = ParcelUtil.readInt(p, h);
            else if ((char) h == 3) label = ParcelUtil.readString(p, h);
            else ParcelUtil.skipField(p, h);
        }
        ParcelUtil.ensureAtEnd(p, end);
        return new ParcelableValue(count, label);
    }

    public ParcelableValue[] newArray(int size) { return new ParcelableValue[size]; }
}
