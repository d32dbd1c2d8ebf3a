// Stand-in for the Play services parcel creator of KeyedValue (a code-and-label parcel).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyedValueCreator implements Parcelable.Creator<KeyedValue> {
    public KeyedValue createFromParcel(Parcel p) {
        int end = ParcelUtil.validateHeader(p);
        int code = 0;
        String label = null;
        while (p.dataPosition() < end) {
            int h = p.readInt();
            switch ((char) h) {
                case 1: code = ParcelUtil.readInt(p, h); break;
                case 2: label = ParcelUtil.readString(p, h); break;
                default: ParcelUtil.skipField(p, h);
            }
        }
        ParcelUtil.ensureAtEnd(p, end);
        return new KeyedValue(code, label);
    }

    public KeyedValue[] newArray(int size) { return new KeyedValue[size]; }
}
