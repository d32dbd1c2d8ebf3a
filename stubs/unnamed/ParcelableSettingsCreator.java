// Stand-in for the Play services parcel creator of ParcelableSettings (Play services' RootTelemetryConfiguration).
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSettingsCreator implements Parcelable.Creator<ParcelableSettings> {
    public ParcelableSettings createFromParcel(Parcel p) {
        int end = ParcelUtil.validateHeader(p);
        int version = 0;
        boolean first = false;
        boolean second = false;
        int firstValue = 0;
        int secondValue = 0;
        while (p.dataPosition() < end) {
            int h = p.readInt();
            switch ((char) h) {
                case 1: version = ParcelUtil.readInt(p, h); break;
                case 2: first = ParcelUtil.readBoolean(p, h); break;
                case 3: second = ParcelUtil.readBoolean(p, h); break;
                case 4: firstValue = ParcelUtil.readInt(p, h); break;
                case 5: secondValue = ParcelUtil.readInt(p, h); break;
                default: ParcelUtil.skipField(p, h);
            }
        }
        ParcelUtil.ensureAtEnd(p, end);
        return new ParcelableSettings(version, first, second, firstValue, secondValue);
    }

    public ParcelableSettings[] newArray(int size) { return new ParcelableSettings[size]; }
}
