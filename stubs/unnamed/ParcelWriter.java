// Stand-in for Play services' SafeParcelWriter: writes field-tagged parcels (see ParcelUtil for the format).
// The code calls the header members under several names; each group below is one member.
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ParcelWriter {
    static void header(Parcel parcel, int id, int size) {
        if (size >= 0xFFFF) {
            parcel.writeInt(0xFFFF0000 | id);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(size << 16 | id);
        }
    }

    /** Starts a field whose size is written when it ends; returns where its data starts. */
    public static int beginObjectHeader(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }
    public static int beginHeader(Parcel parcel, int id) { return beginObjectHeader(parcel, id); }

    public static void finishObjectHeader(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }
    public static void finishHeader(Parcel parcel, int start) { finishObjectHeader(parcel, start); }
    public static void endHeader(Parcel parcel, int start) { finishObjectHeader(parcel, start); }

    public static void writeBoolean(Parcel parcel, int id, boolean value) { header(parcel, id, 4); parcel.writeInt(value ? 1 : 0); }
    public static void writeByte(Parcel parcel, int id, byte value) { header(parcel, id, 4); parcel.writeInt(value); }
    public static void writeInt(Parcel parcel, int id, int value) { header(parcel, id, 4); parcel.writeInt(value); }
    public static void writeLong(Parcel parcel, int id, long value) { header(parcel, id, 8); parcel.writeLong(value); }
    public static void writeFloat(Parcel parcel, int id, float value) { header(parcel, id, 4); parcel.writeFloat(value); }

    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) return;
        int start = beginObjectHeader(parcel, id);
        parcel.writeString(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeByteArray(Parcel parcel, int id, byte[] value) {
        if (value == null) return;
        int start = beginObjectHeader(parcel, id);
        parcel.writeByteArray(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeStringList(Parcel parcel, int id, List<String> value) {
        if (value == null) return;
        int start = beginObjectHeader(parcel, id);
        parcel.writeStringList(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeBundle(Parcel parcel, int id, Bundle value) {
        if (value == null) return;
        int start = beginObjectHeader(parcel, id);
        parcel.writeBundle(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeBinder(Parcel parcel, int id, IBinder value) {
        if (value == null) return;
        int start = beginObjectHeader(parcel, id);
        parcel.writeStrongBinder(value);
        finishObjectHeader(parcel, start);
    }

    public static void writeParcelable(Parcel parcel, int id, Parcelable value, int flags) {
        if (value == null) return;
        int start = beginObjectHeader(parcel, id);
        value.writeToParcel(parcel, flags);
        finishObjectHeader(parcel, start);
    }

    public static <T extends Parcelable> void writeTypedList(Parcel parcel, int id, List<T> value) {
        if (value == null) return;
        int start = beginObjectHeader(parcel, id);
        parcel.writeTypedList(value);
        finishObjectHeader(parcel, start);
    }

    /** The code writes typed lists under this name too. */
    public static <T extends Parcelable> void writeList(Parcel parcel, int id, List<T> value) { writeTypedList(parcel, id, value); }

    public static <T extends Parcelable> void writeTypedArray(Parcel parcel, int id, T[] value, int flags) {
        if (value == null) return;
        int start = beginObjectHeader(parcel, id);
        parcel.writeTypedArray(value, flags);
        finishObjectHeader(parcel, start);
    }

    /** A binder call's interface argument. */
    public static void writeInterface(Parcel parcel, IInterface value) { parcel.writeStrongBinder(value == null ? null : value.asBinder()); }
    public static void writeStrongInterface(Parcel parcel, IInterface value) { writeInterface(parcel, value); }
}
