/*
 * Rebuilds an IntHolder from a parcel: it reads the end position from a header, then walks field
 * headers until reaching it, keeping the int from field id 2 and skipping all the others.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int header = ParcelUtil.readHeader(parcel);
        int value = 0;
        while (parcel.dataPosition() < header) {
            int readInt = parcel.readInt();
            // Casting to char keeps the low 16 bits of the header as the field id; value stays 0
            // when field 2 is absent, and the last one wins if it repeats.
            char c = (char) readInt;
            if (c != 2) {
                ParcelUtil.skipUnknownField(parcel, readInt);
                continue;
            }
            value = ParcelUtil.readIntField(parcel, readInt);
        }
        ParcelUtil.finishHeader(parcel, header);
        return new IntHolder(value);
    }

    @Override
    public final Object[] newArray(int size) {
        return new IntHolder[size];
    }
}
