/*
 * Rebuilds a RouteData from a Parcel laid out as a header followed by tagged fields, read through
 * ParcelUtil. Field ids 2 to 5 fill two strings, a RouteDetails and a long. Any field that is
 * absent keeps null or 0.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RouteCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelUtil.readHeader(parcel);
        long longValue = 0;
        String str = null;
        RouteDetails routeDetails = null;
        String str2 = null;
        // Each field starts with a header int; the char cast keeps its low 16 bits as the field
        // id.
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 2:
                    str = ParcelUtil.readString(parcel, readInt);
                    break;
                case 3:
                    routeDetails = (RouteDetails) ParcelUtil.readParcelable(parcel, readInt, RouteDetails.CREATOR);
                    break;
                case 4:
                    str2 = ParcelUtil.readString(parcel, readInt);
                    break;
                case 5:
                    longValue = ParcelUtil.readLong(parcel, readInt);
                    break;
                default:
                    // Unknown ids are skipped by their length, so a Parcel with extra fields still
                    // reads.
                    ParcelUtil.skipField(parcel, readInt);
                    break;
            }
        }
        // Called after the loop to check the read position against the end taken from the header.
        ParcelUtil.ensureAtEnd(parcel, end);
        return new RouteData(str, routeDetails, str2, longValue);
    }

    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int size) {
        return new RouteData[size];
    }
}
