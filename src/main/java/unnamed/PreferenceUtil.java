package unnamed;

import android.content.SharedPreferences;

/** Small preference and enum-code helpers. */
public final class PreferenceUtil {

    public static void putBoolean(SharedPreferences preferences, String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /** The same in the context's default preferences. */
    public static void putBoolean(android.content.Context context, String key, boolean value) {
        putBoolean(android.preference.PreferenceManager.getDefaultSharedPreferences(context), key, value);
    }

    /** The 0-based kind of a 1-based GPX field code (1 acc, 2 desc, 3 time, 4 name, 5 length, 6 color, 7 width, 8 shape, 9 size). */
    public static int typeOf(int code) {
        return code - 1;
    }

    /** The ordinals of an enumeration of count values, for the switch tables in SwitchMaps. */
    public static int[] values(int count) {
        int[] ordinals = new int[count];
        for (int i = 0; i < count; i++) ordinals[i] = i;
        return ordinals;
    }
}
