// Stand-in for Google Maps' PatternItem: a type (0 dash, 1 dot, 2 gap) and a length.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class DotBase extends SafeParcelableBase {
    public static final Parcelable.Creator CREATOR = new IntFloatParcelCreator();
    public final int type;
    public final Float lengthPx;

    public DotBase(int type, Float length) {
        this.type = type;
        this.lengthPx = length;
    }

    public float length() { return lengthPx == null ? 0 : lengthPx; }

    @Override public String toString() { return "[PatternItem: type=" + type + " length=" + lengthPx + "]"; }

    public void writeToParcel(Parcel parcel, int flags) {
        int start = ParcelWriter.beginObjectHeader(parcel, 20293);
        ParcelWriter.writeInt(parcel, 2, type);
        if (lengthPx != null) ParcelWriter.writeFloat(parcel, 3, lengthPx);
        ParcelWriter.finishObjectHeader(parcel, start);
    }
}
