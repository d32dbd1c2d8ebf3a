/*
 * Rebuilds a Status from a Parcel by reading field headers up to the end position and mapping ids
 * 1 to 4 and 1000 onto the constructor arguments. Unknown ids are skipped, and absent fields stay
 * 0 or null.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;

public final class StatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.readHeader(parcel);
        int code = 0;
        int statusCode = 0;
        String msg = null;
        PendingIntent intent = null;
        ConnectionResult result = null;

        while (parcel.dataPosition() < end) {
            int value = parcel.readInt();

            // The char cast keeps the low 16 bits as the field id, so a header whose id is 1000
            // sets code.
            switch ((char) value) {
                case 1:
                    statusCode = ParcelUtil.readIntField(parcel, value);
                    break;
                case 2:
                    msg = ParcelUtil.readStringField(parcel, value);
                    break;
                case 3:
                    intent = (PendingIntent) ParcelUtil.readParcelableField(parcel, value, PendingIntent.CREATOR);
                    break;
                case 4:
                    result = (ConnectionResult) ParcelUtil.readParcelableField(parcel, value, ConnectionResult.CREATOR);
                    break;
                case 1000:
                    code = ParcelUtil.readIntField(parcel, value);
                    break;
                default:
                    ParcelUtil.skipField(parcel, value);
                    break;
            }
        }

        ParcelUtil.finishHeader(parcel, end);
        // code from field 1000 is passed first, ahead of statusCode from field 1.
        return new Status(code, statusCode, msg, intent, result);
    }

    @Override
    public final Object[] newArray(int size) {
        return new Status[size];
    }
}
