package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class IntFloatParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.validateHeader(parcel);
        int i = 0;
        Float f = null;
        while (parcel.dataPosition() < end) {
            int rint = parcel.readInt();
            char c = (char) rint;
            if (c == '\u0002') {
                i = ParcelUtil.readInt(parcel, rint);
            } else if (c != '\u0003') {
                ParcelUtil.skipField(parcel, rint);
            } else {
                f = ParcelUtil.readFloatObject(parcel, rint);
            }
        }
        ParcelUtil.ensureAtEnd(parcel, end);
        return new DotBase(i, f);
    }

    @Override
    public final Object[] newArray(int i) {
        return new DotBase[i];
    }
}
