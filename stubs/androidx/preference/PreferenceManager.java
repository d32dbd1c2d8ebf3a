// Stand-in for the AndroidX PreferenceManager under its real name (see e).
package androidx.preference;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceManager {
    public static SharedPreferences getDefaultSharedPreferences(Context context) {
        return e.a(context);
    }

    public static String getDefaultSharedPreferencesName(Context context) {
        return e.b(context);
    }
}
