// Stand-in for datatransport's AlarmManager-based upload scheduler: nothing is uploaded from this machine, so it schedules nothing.
package unnamed;

import android.content.Context;


public final class LegacyStorage {
    public final Context context;
    public final PrefsConfig config;
    public final SettingsStore store;
    public final TaskDispatcher clock;

    public LegacyStorage(Context context, PrefsConfig config, SettingsStore store, TaskDispatcher clock) {
        this.context = context;
        this.config = config;
        this.store = store;
        this.clock = clock;
    }
}
