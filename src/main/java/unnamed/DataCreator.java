/*
 * Parcelable creator that rebuilds a DataRecord by reading tagged fields until the header's end
 * position.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class DataCreator implements Parcelable.Creator {


	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelUtil.validateHeader(parcel);
		int status = 0;
		long start = 0;
		ArrayList creators = null;
		while (parcel.dataPosition() < end) {
			int header = parcel.readInt();
			// The low 16 bits of each header select the field: 2 is status, 3 is start, 4 is the
			// item list. Any other id is skipped, and an absent field keeps its default of 0, 0 or
			// null.
			switch ((char) header) {
				case '\002':
					status = ParcelUtil.readInt(parcel, header);
					break;
				case '\003':
					start = ParcelUtil.readLong(parcel, header);
					break;
				case '\004':
					creators = ParcelUtil.readTypedList(parcel, header, DataItem.CREATOR);
					break;
				default:
					ParcelUtil.skipField(parcel, header);
			}
		}
		// Checks that reading stopped exactly at the declared end.
		ParcelUtil.ensureAtEnd(parcel, end);
		return new DataRecord(status, start, creators);
	}

	@Override
	public final Object[] newArray(int i) {
		return new DataRecord[i];
	}
}
