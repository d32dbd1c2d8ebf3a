/*
 * Rebuilds a SamplingRequest from a Parcel by reading field headers until the end position taken
 * from the parcel header, reading fields 1 to 5 and skipping any other id.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class LocationRequestCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int length = ParcelUtil.readHeader(parcel);
        // Defaults used when a field is absent from the parcel: interval 50, expiration and count
        // at their maximum values, gps true and meters 0.
        long interval = 50L;
        long expiration = Long.MAX_VALUE;
        boolean gps = true;
        float meters = 0.0F;
        int count = Integer.MAX_VALUE;

        while (parcel.dataPosition() < length) {
            int field = parcel.readInt();
            // The char cast keeps the low 16 bits as the field id, while the full int is still
            // passed to the field readers.
            switch ((char) field) {
                case 1:
                    gps = ParcelUtil.readBooleanField(parcel, field);
                    break;
                case 2:
                    interval = ParcelUtil.readLongField(parcel, field);
                    break;
                case 3:
                    meters = ParcelUtil.readFloatField(parcel, field);
                    break;
                case 4:
                    expiration = ParcelUtil.readLongField(parcel, field);
                    break;
                case 5:
                    count = ParcelUtil.readIntField(parcel, field);
                    break;
                default:
                    ParcelUtil.skipField(parcel, field);
            }
        }

        ParcelUtil.finishHeader(parcel, length);
        return new SamplingRequest(gps, interval, meters, expiration, count);
    }

    @Override
    public final Object[] newArray(int size) {
        return new SamplingRequest[size];
    }
}
