package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;

/** The style the next point starts with: the last one chosen. */
public final class MarkerDefaults {
    public static void saveStyle(Context context, int shape, int color, int size) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("PREF_LAST_POINT_SHAPE", shape)
                .putInt("PREF_LAST_POINT_COLOR", color).putInt("PREF_LAST_POINT_SIZE", size).apply();
    }
}
