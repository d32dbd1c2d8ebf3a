// Stand-in for the Gservices cache observer: marks the cache dirty when the provider changes.
package unnamed;

import android.database.ContentObserver;


public final class ContentChangeObserver extends ContentObserver {
    public ContentChangeObserver() {
        super(null);
    }

    @Override
    public void onChange(boolean selfChange) {
        ContentCache.dirty.set(true);
    }
}
