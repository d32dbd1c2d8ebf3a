package unnamed;

import android.content.SharedPreferences;

/** The OSM squares quota as the map click checks it: bought credits (PREF_BOUGHT_COUNT) and the prefs. */
public final class DownloadQuota {
    public final SharedPreferences prefs;
    public int credits;

    public DownloadQuota(SharedPreferences prefs) {
        this.prefs = prefs;
        credits = prefs.getInt("PREF_BOUGHT_COUNT", 0);
    }
}
