/*
 * Rebuilds a StringTriple from a parcel written in a field-tagged layout. readHeader gives the end
 * position, fields are read until that position, and finishHeader is then called with it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ThreeStringParcelCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.readHeader(parcel);
        String first = null;
        String second = null;
        String third = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The cast keeps the header's low 16 bits as the field id. Ids 2, 3 and 4 fill the
            // three strings in order, other ids are skipped, and an absent field stays null, so a
            // parcel holding only field 3 gives (null, s, null).
            char fieldId = (char) header;
            if (fieldId == 2) {
                first = ParcelUtil.readString(parcel, header);
            } else if (fieldId == 3) {
                second = ParcelUtil.readString(parcel, header);
            } else if (fieldId != 4) {
                ParcelUtil.skipUnknown(parcel, header);
            } else {
                third = ParcelUtil.readString(parcel, header);
            }
        }
        ParcelUtil.finishHeader(parcel, end);
        return new StringTriple(first, second, third);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new StringTriple[size];
    }
}
