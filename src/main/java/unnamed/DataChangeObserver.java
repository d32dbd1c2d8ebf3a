/*
 * Sets the shared stale flag in SettingsCache whenever the observed content changes; the observer
 * is created with no Handler.
 */
package unnamed;

import android.database.ContentObserver;

public final class DataChangeObserver extends ContentObserver {
    @Override
    public final void onChange(boolean flag) {
        SettingsCache.stale.set(true);
    }

    public DataChangeObserver() {
        super(null);
    }
}
