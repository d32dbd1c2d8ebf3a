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

    // App helpers R8 merged under this name (written by GB): membership tests, analytics.
    public static boolean contains(int value, int[] values) {
        for (int v : values) if (v == value) return true;
        return false;
    }

    public static boolean contains(String value, String[] values) {
        for (String v : values) if (v.equals(value)) return true;
        return false;
    }

    public static void logEvent(android.content.Context context, String name) {
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).logEvent(name, null);
    }

    /** Logs the style a new point was saved with. */
    public static void writePointStyle(android.content.Context context, int shape, int color, int size) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putInt("shape", shape);
        bundle.putInt("color", color);
        bundle.putInt("size", size);
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).logEvent("new_point_style", bundle);
    }

    // App helpers R8 merged under this name (written by GD): the main map image's shared region decoder,
    // and the analytics event of a copied (bought) map.
    public static String currentPath;
    /** SwitchableIterable's other empty iterator. */
    public static final java.util.Iterator ITERATOR = java.util.Collections.emptyIterator();
    public static android.graphics.BitmapRegionDecoder currentDecoder;

    public static void reset() {
        if (currentDecoder != null) currentDecoder.recycle();
        currentDecoder = null;
        currentPath = null;
    }

    public static void release() {
        reset();
    }

    /** Logs "map_bought" with the sheet number, map name and product. */
    public static void write(android.content.Context context, int sheet, String map, String sku) {
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putInt("sheet", sheet);
        bundle.putString("map", map);
        bundle.putString("sku", sku);
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(context).logEvent("map_bought", bundle);
    }

    public static void writeResult(android.content.Context context, int sheet, String map, String sku) {
        write(context, sheet, map, sku);
    }

    public static void logMapPurchase(android.content.Context context, int sheet, String map, String sku) {
        write(context, sheet, map, sku);
    }

    // App (MarkerFactory, GA): colours of a point colour code (0 red .. 7 black, 8 white) as SVG fill and stroke.
    public static String[] getColors(int code, boolean darkStroke) {
        String[] fills = {"#E53935", "#FDD835", "#8E24AA", "#FB8C00", "#43A047", "#1E88E5", "#283593", "#000000", "#FFFFFF"};
        String fill = code >= 0 && code < fills.length ? fills[code] : fills[0];
        return new String[]{fill, darkStroke || code == 8 ? "#000000" : "#FFFFFF"};
    }

    // App (MarkerFactory, GA): the SVG of a point shape (rectangle, triangle, circle, fish, car, mushroom) in the given colours.
    public static String loadTemplate(android.content.Context context, String name, String color, String strokeColor, String strokePlaceholder) {
        String shape;
        switch (name) {
            case "triangle": shape = "<path d=\"M16 2 L30 30 L2 30 Z\""; break;
            case "circle": shape = "<circle cx=\"16\" cy=\"16\" r=\"14\""; break;
            case "fish": shape = "<path d=\"M2 16 Q12 4 24 16 Q12 28 2 16 Z M24 16 L30 8 L30 24 Z\""; break;
            case "car": shape = "<path d=\"M2 20 L6 10 L26 10 L30 20 L30 26 L2 26 Z\""; break;
            case "mushroom": shape = "<path d=\"M2 16 Q16 0 30 16 Z M12 16 L20 16 L20 30 L12 30 Z\""; break;
            default: shape = "<rect x=\"2\" y=\"2\" width=\"28\" height=\"28\"";
        }
        return "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"32\" height=\"32\" viewBox=\"0 0 32 32\">" + shape
                + " fill=\"" + color + "\" stroke=\"" + strokeColor + "\" stroke-width=\"2\"/></svg>";
    }

    /** The toolbar's action view of a menu item, or null when it is not an AppCompat ActionMenuItemView. */
    public static androidx.appcompat.view.menu.ActionMenuItemView findActionMenuItemView(android.view.View toolbar, int menuItemId) {
        android.view.View view = toolbar.findViewById(menuItemId);
        return view instanceof androidx.appcompat.view.menu.ActionMenuItemView ? (androidx.appcompat.view.menu.ActionMenuItemView) view : null;
    }
}
