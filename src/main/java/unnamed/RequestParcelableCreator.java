/*
 * Rebuilds a RequestParcelable from a Parcel by reading numbered fields up to the end given by the
 * object header: field 1 is a Bundle, 2 a DeviceFeature array, 3 an int and 4 a ConnectionConfig.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class RequestParcelableCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.validateHeader(parcel);
        Bundle bundle = null;
        DeviceFeature[] deviceFeatureArr = null;
        ConnectionConfig config = null;
        // Fields absent from the parcel keep these defaults: null, null, 0 and null.
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header, which are compared with the
            // field numbers.
            char c = (char) header;
            if (c != 1) {
                if (c != 2) {
                    if (c != 3) {
                        if (c != 4) {
                            // Unknown fields are skipped, so parcels with extra fields still load.
                            ParcelUtil.skip(parcel, header);
                        } else {
                            config = (ConnectionConfig) ParcelUtil.createParcelable(parcel, header, ConnectionConfig.CREATOR);
                        }
                    } else {
                        i = ParcelUtil.readInt(parcel, header);
                    }
                } else {
                    deviceFeatureArr = (DeviceFeature[]) ParcelUtil.createTypedArray(parcel, header, DeviceFeature.CREATOR);
                }
            } else {
                bundle = ParcelUtil.createBundle(parcel, header);
            }
        }
        ParcelUtil.ensureAtEnd(parcel, end);
        return new RequestParcelable(bundle, deviceFeatureArr, i, config);
    }

    @Override
    public final Object[] newArray(int i) {
        return new RequestParcelable[i];
    }
}
