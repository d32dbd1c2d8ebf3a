/*
 * Rebuilds a yu1 from a Parcel by reading tagged fields up to the end offset given by the object
 * header. Field 2 is read as an int and field 3 as a typed array of ConnectionConfiguration; every
 * other field is skipped. A field that is absent keeps its default of 0 or null. ensureAtEnd is
 * then checked against the same end offset.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.wearable.ConnectionConfiguration;

public final class ConfigurationCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.validateObjectHeader(parcel);
        int configuration = 0;
        ConnectionConfiguration[] configurationArr = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case 2:
                    configuration = ParcelUtil.readInt(parcel, header);
                    break;
                case 3:
                    configurationArr = ParcelUtil.createTypedArray(parcel, header, ConnectionConfiguration.CREATOR);
                    break;
                default:
                    ParcelUtil.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelUtil.ensureAtEnd(parcel, end);
        return new yu1(configuration, configurationArr);
    }

    @Override
    public final Object[] newArray(int size) {
        return new yu1[size];
    }
}
