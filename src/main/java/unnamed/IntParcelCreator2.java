package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntParcelCreator2 implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.readHeaderEnd(parcel);
        int i = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the field id is the low 16 bits of the header
            if ((char) header != '\u0002') {
                ParcelUtil.skipField(parcel, header);
            } else {
                i = ParcelUtil.readInt(parcel, header);
            }
        }
        ParcelUtil.ensureAtEnd(parcel, end);
        return new IntHolder(i);
    }

    @Override
    public final Object[] newArray(int i) {
        return new IntHolder[i];
    }
}
