// Stand-in for datatransport's JobScheduler-based upload scheduler: nothing is uploaded from this machine, so it schedules nothing.
package unnamed;

import android.content.Context;


public final class ModernStorage {
    public final Context context;
    public final SettingsStore store;
    public final PrefsConfig config;

    public ModernStorage(Context context, SettingsStore store, PrefsConfig config) {
        this.context = context;
        this.store = store;
        this.config = config;
    }
}
