// Stand-in for the Play services parcel creator of VersionedLabel (a version-and-label parcel).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionedLabelCreator implements Parcelable.Creator<VersionedLabel> {
    public VersionedLabel createFromParcel(Parcel p) {
        int end = ParcelUtil.validateHeader(p);
        int version = 0;
        String label = null;
        while (p.dataPosition() < end) {
            int h = p.readInt();
            switch ((char) h) {
                case 2: version = ParcelUtil.readInt(p, h); break;
                case 3: label = ParcelUtil.readString(p, h); break;
                default: ParcelUtil.skipField(p, h);
            }
        }
        ParcelUtil.ensureAtEnd(p, end);
        return new VersionedLabel(version, label);
    }

    public VersionedLabel[] newArray(int size) { return new VersionedLabel[size]; }
}
