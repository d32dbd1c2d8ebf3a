package unnamed;

import android.content.SharedPreferences;

/** Bought OSM square downloads left (PREF_BOUGHT_COUNT); the free ones are PREF_FREE_COUNT time stamps. */
public class LoadLimits {
    public final SharedPreferences prefs;
    public int boughtCount;

    public LoadLimits(SharedPreferences prefs) {
        this.prefs = prefs;
        boughtCount = prefs.getInt("PREF_BOUGHT_COUNT", 0);
    }
}
