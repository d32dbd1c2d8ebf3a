/*
 * Parcelable.Creator that rebuilds a ParcelableState from a header followed by tagged fields.
 * Field 2 is read as the id and field 3 as the enabled flag.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ResultCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int validParcel = ParcelUtil.readHeader(parcel);
        int id = 0;
        boolean enabled = false;
        while (parcel.dataPosition() < validParcel) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the field header as the field number. Unknown
            // numbers are skipped, and missing fields keep 0 and false.
            switch ((char) header) {
                case 2:
                    id = ParcelUtil.readInt(parcel, header);
                    break;
                case 3:
                    enabled = ParcelUtil.readBoolean(parcel, header);
                    break;
                default:
                    ParcelUtil.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelUtil.finishHeader(parcel, validParcel);
        return new ParcelableState(id, enabled);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new ParcelableState[size];
    }
}
