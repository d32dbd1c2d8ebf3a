// Stand-in for the Play services parcel creator of ParcelableStatus (a version-and-flags parcel).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator<ParcelableStatus> {
    public ParcelableStatus createFromParcel(Parcel p) {
        int end = ParcelUtil.validateHeader(p);
        int version = 0;
        boolean first = false;
        boolean second = false;
        while (p.dataPosition() < end) {
            int h = p.readInt();
            switch ((char) h) {
                case 2: version = ParcelUtil.readInt(p, h); break;
                case 3: first = ParcelUtil.readBoolean(p, h); break;
                case 4: second = ParcelUtil.readBoolean(p, h); break;
                default: ParcelUtil.skipField(p, h);
            }
        }
        ParcelUtil.ensureAtEnd(p, end);
        return new ParcelableStatus(version, first, second);
    }

    public ParcelableStatus[] newArray(int size) { return new ParcelableStatus[size]; }
}
