// Stand-in for Play services' binder parcel helper: typed values and interfaces in binder calls.
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelHelper extends ParcelUtil {
    public static <T> T readBundle(Parcel parcel, Parcelable.Creator<T> creator) { return readTyped(parcel, creator); }

    public static void writeStrongInterface(Parcel parcel, IInterface value) { parcel.writeStrongBinder(value == null ? null : value.asBinder()); }
}
