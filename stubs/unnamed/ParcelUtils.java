// Stand-in for Play services' binder parcel helper (the other name the code uses).
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

public class ParcelUtils {
    public static final int initFlag = 0;

    public static void writeBinder(Parcel parcel, IInterface value) { parcel.writeStrongBinder(value == null ? null : value.asBinder()); }
}
