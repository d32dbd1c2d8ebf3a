/*
 * Rebuilds a FileDescriptorParcel from a Parcel written as tagged fields. The object header gives
 * the end position. The low 16 bits of each field header select the field: 2 is an int, 3 is a
 * ParcelFileDescriptor, and anything else is skipped, so unknown or reordered fields are
 * tolerated. Fields that never appear stay 0 or null.
 */
package unnamed;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class FileDescriptorHolderCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.validateObjectHeader(parcel);
        int value = 0;
        ParcelFileDescriptor descriptor = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            switch ((char) header) {
                case 2:
                    value = ParcelUtil.readInt(parcel, header);
                    break;
                case 3:
                    descriptor = ParcelUtil.createParcelable(parcel, header, ParcelFileDescriptor.CREATOR);
                    break;
                default:
                    ParcelUtil.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelUtil.ensureAtEnd(parcel, end);
        return new FileDescriptorParcel(value, descriptor);
    }

    @Override
    public final Object[] newArray(int i) {
        return new FileDescriptorParcel[i];
    }
}
