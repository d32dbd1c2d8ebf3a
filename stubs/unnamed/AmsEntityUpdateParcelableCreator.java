// Stand-in for the Wearable AMS entity update's parcel creator.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;


public final class AmsEntityUpdateParcelableCreator implements Parcelable.Creator<AmsEntityUpdateParcelable> {
    @Override
    public AmsEntityUpdateParcelable createFromParcel(Parcel parcel) {
        int end = ParcelUtil.validateObjectHeader(parcel);
        byte entityId = 0;
        byte attributeId = 0;
        String value = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    entityId = (byte) ParcelUtil.readInt(parcel, header);
                    break;
                case 3:
                    attributeId = (byte) ParcelUtil.readInt(parcel, header);
                    break;
                case 4:
                    value = ParcelUtil.readString(parcel, header);
                    break;
                default:
                    ParcelUtil.skipUnknownField(parcel, header);
            }
        }
        ParcelUtil.ensureAtEnd(parcel, end);
        return new AmsEntityUpdateParcelable(entityId, attributeId, value);
    }

    @Override
    public AmsEntityUpdateParcelable[] newArray(int size) {
        return new AmsEntityUpdateParcelable[size];
    }
}
