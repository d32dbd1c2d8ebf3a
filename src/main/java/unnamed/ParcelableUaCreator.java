/*
 * Rebuilds a ParcelableRequest from a parcel: the header gives the end position, and each field
 * header's low 16 bits, taken by the char cast, select field 1 as RequestParams, 2 as a KeyedValue
 * list and 3 as a string, skipping unknown ids. Absent fields keep the static defaults.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ParcelableUaCreator
implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int n = ParcelUtil.readHeader(parcel);
        RequestParams requestParams = ParcelableRequest.defaultParams;
        List list = ParcelableRequest.defaultValues;
        String string = null;
        while (parcel.dataPosition() < n) {
            int n2 = parcel.readInt();
            switch ((char)n2) {
                default: {
                    ParcelUtil.skipField(parcel, n2);
                    continue;
                }
                case 1: {
                    requestParams = ParcelUtil.readParcelable(parcel, n2, RequestParams.CREATOR);
                    continue;
                }
                case 2: {
                    list = ParcelUtil.readTypedList(parcel, n2, KeyedValue.CREATOR);
                    continue;
                }
                // Case 3 falls out of the switch to the string read below; every other case
                // continues the loop first.
                case 3: 
            }
            string = ParcelUtil.readString(parcel, n2);
        }
        ParcelUtil.ensureAtEnd(parcel, n);
        return new ParcelableRequest(requestParams, list, string);
    }

    @Override
    public final Object[] newArray(int n) {
        return new ParcelableRequest[n];
    }
}
