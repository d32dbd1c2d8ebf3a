// Stand-in for Play services' SafeParcelReader: reads the field-tagged parcels the bundled creators decode.
// A field header is (size << 16 | id), or (0xFFFF0000 | id) followed by the size; an object starts with field id 20293.
// The code calls several of its members under more than one name; each group below is one member.
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ParcelUtil {
    public static class ParseException extends RuntimeException {
        public ParseException(String message, Parcel parcel) { super(message + " Parcel: pos=" + parcel.dataPosition() + " size=" + parcel.dataSize()); }
    }

    public static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    /** Reads an object header and returns the position where the object ends. */
    public static int validateHeader(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if ((char) header != 20293) throw new ParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel);
        int end = start + size;
        if (end < start || end > parcel.dataSize()) throw new ParseException("Size read is invalid start=" + start + " end=" + end, parcel);
        return end;
    }
    public static int readHeader(Parcel parcel) { return validateHeader(parcel); }
    public static int readObjectHeader(Parcel parcel) { return validateHeader(parcel); }
    public static int validateObjectHeader(Parcel parcel) { return validateHeader(parcel); }
    public static int readHeaderEnd(Parcel parcel) { return validateHeader(parcel); }

    public static void ensureAtEnd(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) throw new ParseException("Overread allowed size end=" + end, parcel);
    }
    public static void finishHeader(Parcel parcel, int end) { ensureAtEnd(parcel, end); }
    public static void checkEnd(Parcel parcel, int end) { ensureAtEnd(parcel, end); }

    public static void skipField(Parcel parcel, int header) { parcel.setDataPosition(parcel.dataPosition() + readSize(parcel, header)); }
    public static void skipUnknownField(Parcel parcel, int header) { skipField(parcel, header); }
    public static void skipUnknown(Parcel parcel, int header) { skipField(parcel, header); }
    public static void skip(Parcel parcel, int header) { skipField(parcel, header); }

    public static void checkSize(Parcel parcel, int size, int expected) {
        if (size != expected) throw new ParseException("Expected size " + expected + " got " + size + " (0x" + Integer.toHexString(size) + ")", parcel);
    }

    public static int readInt(Parcel parcel, int header) { checkSize(parcel, readSize(parcel, header), 4); return parcel.readInt(); }
    public static int readIntField(Parcel parcel, int header) { return readInt(parcel, header); }
    public static boolean readBoolean(Parcel parcel, int header) { return readInt(parcel, header) != 0; }
    public static boolean readBooleanField(Parcel parcel, int header) { return readBoolean(parcel, header); }
    public static long readLong(Parcel parcel, int header) { checkSize(parcel, readSize(parcel, header), 8); return parcel.readLong(); }
    public static long readLongField(Parcel parcel, int header) { return readLong(parcel, header); }
    public static float readFloat(Parcel parcel, int header) { checkSize(parcel, readSize(parcel, header), 4); return parcel.readFloat(); }
    public static float readFloatField(Parcel parcel, int header) { return readFloat(parcel, header); }
    public static Float readFloatObject(Parcel parcel, int header) {
        int size = readSize(parcel, header);
        if (size == 0) return null;
        checkSize(parcel, size, 4);
        return parcel.readFloat();
    }

    public static String readString(Parcel parcel, int header) {
        int size = readSize(parcel, header), pos = parcel.dataPosition();
        if (size == 0) return null;
        String s = parcel.readString();
        parcel.setDataPosition(pos + size);
        return s;
    }
    public static String readStringField(Parcel parcel, int header) { return readString(parcel, header); }
    public static String createString(Parcel parcel, int header) { return readString(parcel, header); }

    public static byte[] createByteArray(Parcel parcel, int header) {
        int size = readSize(parcel, header), pos = parcel.dataPosition();
        if (size == 0) return null;
        byte[] b = parcel.createByteArray();
        parcel.setDataPosition(pos + size);
        return b;
    }

    public static ArrayList<String> readStringList(Parcel parcel, int header) {
        int size = readSize(parcel, header), pos = parcel.dataPosition();
        if (size == 0) return null;
        ArrayList<String> list = parcel.createStringArrayList();
        parcel.setDataPosition(pos + size);
        return list;
    }

    public static IBinder readIBinder(Parcel parcel, int header) {
        int size = readSize(parcel, header), pos = parcel.dataPosition();
        if (size == 0) return null;
        IBinder b = parcel.readStrongBinder();
        parcel.setDataPosition(pos + size);
        return b;
    }

    public static Bundle createBundle(Parcel parcel, int header) {
        int size = readSize(parcel, header), pos = parcel.dataPosition();
        if (size == 0) return null;
        Bundle b = parcel.readBundle();
        parcel.setDataPosition(pos + size);
        return b;
    }

    public static <T> T createParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header), pos = parcel.dataPosition();
        if (size == 0) return null;
        T t = creator.createFromParcel(parcel);
        parcel.setDataPosition(pos + size);
        return t;
    }
    public static <T> T readParcelable(Parcel parcel, int header, Parcelable.Creator<T> creator) { return createParcelable(parcel, header, creator); }
    public static <T> T readParcelableField(Parcel parcel, int header, Parcelable.Creator<T> creator) { return createParcelable(parcel, header, creator); }

    public static <T> ArrayList<T> createTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header), pos = parcel.dataPosition();
        if (size == 0) return null;
        ArrayList<T> list = parcel.createTypedArrayList(creator);
        parcel.setDataPosition(pos + size);
        return list;
    }
    public static <T> ArrayList<T> readTypedList(Parcel parcel, int header, Parcelable.Creator<T> creator) { return createTypedList(parcel, header, creator); }

    public static <T> T[] createTypedArray(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = readSize(parcel, header), pos = parcel.dataPosition();
        if (size == 0) return null;
        T[] array = parcel.createTypedArray(creator);
        parcel.setDataPosition(pos + size);
        return array;
    }

    /** A binder call's typed argument or reply: a 0 for null, else 1 and the object. */
    public static <T> T readTyped(Parcel parcel, Parcelable.Creator<T> creator) {
        return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
    }
}
