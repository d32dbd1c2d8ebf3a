/*
 * Counts content changes: every onChange, whatever selfChange is, increments the shared
 * ChangeTracker counter.
 */
package unnamed;

import android.database.ContentObserver;

public final class LocationSettingsObserver extends ContentObserver {
    public LocationSettingsObserver() {
        super(null);
    }

    @Override
    public final void onChange(boolean selfChange) {
        ChangeTracker.changeCount.incrementAndGet();
    }
}
