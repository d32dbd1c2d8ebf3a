// Another name of Play services' binder parcel helper (ParcelHelper): typed objects in binder calls.
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public class ParcelCompat extends ParcelHelper {
    public static final int initFlag = 0;

    /** Fails when a binder call's data has bytes left unread. */
    public static void checkFullyRead(Parcel parcel) {
        int left = parcel.dataAvail();
        if (left > 0) throw new android.os.BadParcelableException("Parcel data not fully consumed, unread size: " + left);
    }

    public static <T> T readTypedObject(Parcel parcel, Parcelable.Creator<T> creator) { return readTyped(parcel, creator); }
}
