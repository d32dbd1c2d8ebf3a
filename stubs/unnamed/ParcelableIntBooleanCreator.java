// Stand-in for the Play services parcel creator of ParcelableIntBoolean (an int-and-flag parcel).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableIntBooleanCreator implements Parcelable.Creator<ParcelableIntBoolean> {
    public ParcelableIntBoolean createFromParcel(Parcel p) {
        int end = ParcelUtil.validateHeader(p);
        int value = 0;
        boolean enabled = false;
        while (p.dataPosition() < end) {
            int h = p.readInt();
            switch ((char) h) {
                case 2: value = ParcelUtil.readInt(p, h); break;
                case 3: enabled = ParcelUtil.readBoolean(p, h); break;
                default: ParcelUtil.skipField(p, h);
            }
        }
        ParcelUtil.ensureAtEnd(p, end);
        return new ParcelableIntBoolean(value, enabled);
    }

    public ParcelableIntBoolean[] newArray(int size) { return new ParcelableIntBoolean[size]; }
}
