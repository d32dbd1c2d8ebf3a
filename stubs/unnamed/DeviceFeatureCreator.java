// Stand-in for the Play services parcel creator of DeviceFeature (Play services' Feature).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DeviceFeatureCreator implements Parcelable.Creator<DeviceFeature> {
    public DeviceFeature createFromParcel(Parcel p) {
        int end = ParcelUtil.validateHeader(p);
        String name = null;
        int legacy = 0;
        long version = -1L;
        while (p.dataPosition() < end) {
            int h = p.readInt();
            switch ((char) h) {
                case 1: name = ParcelUtil.readString(p, h); break;
                case 2: legacy = ParcelUtil.readInt(p, h); break;
                case 3: version = ParcelUtil.readLong(p, h); break;
                default: ParcelUtil.skipField(p, h);
            }
        }
        ParcelUtil.ensureAtEnd(p, end);
        return new DeviceFeature(name, legacy, version);
    }

    public DeviceFeature[] newArray(int size) { return new DeviceFeature[size]; }
}
