// Stand-in for the AndroidX PreferenceManager (obfuscated name e) on the framework
// android.preference.PreferenceManager: the default SharedPreferences the preferences store in.
package androidx.preference;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

public class e {
    final android.preference.PreferenceManager manager;
    public PreferenceScreen g;   // mPreferenceScreen

    e(Activity activity) {
        manager = new android.preference.PreferenceManager(activity, 100);
    }

    /** getSharedPreferences */
    public SharedPreferences d() { return manager.getSharedPreferences(); }

    /** getDefaultSharedPreferences */
    public static SharedPreferences a(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** getDefaultSharedPreferencesName */
    public static String b(Context context) {
        return android.preference.PreferenceManager.getDefaultSharedPreferencesName(context);
    }
}
