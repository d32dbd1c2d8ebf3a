// Stand-in for the Play services parcel creator of StringListResult (a string-list result parcel).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class StringListResultCreator implements Parcelable.Creator<StringListResult> {
    public StringListResult createFromParcel(Parcel p) {
        int end = ParcelUtil.validateHeader(p);
        java.util.ArrayList<String> values = null;
        String token = null;
        while (p.dataPosition() < end) {
            int h = p.readInt();
            switch ((char) h) {
                case 1: values = ParcelUtil.readStringList(p, h); break;
                case 2: token = ParcelUtil.readString(p, h); break;
                default: ParcelUtil.skipField(p, h);
            }
        }
        ParcelUtil.ensureAtEnd(p, end);
        return new StringListResult(values, token);
    }

    public StringListResult[] newArray(int size) { return new StringListResult[size]; }
}
