/*
 * Invalidates a ContentCache when observed content changes. Under the cache's lock it clears the
 * cached value and increments the shared CacheGeneration counter. Then, while holding the cache's
 * monitor, it notifies every registered listener.
 */
package unnamed;

import android.database.ContentObserver;

import java.util.ArrayList;

public final class CacheChangeObserver extends ContentObserver {
    public final ContentCache owner;

    @Override
    public final void onChange(boolean selfChange) {
        ContentCache cache = this.owner;
        synchronized (cache.lock) {
            cache.cachedValue = null;
            CacheGeneration.counter.incrementAndGet();
        }
        synchronized (cache) {
            for (ContentChangeListener listener : (ArrayList<ContentChangeListener>) cache.listeners) {
                listener.onContentChanged();
            }
        }
    }

    public CacheChangeObserver(ContentCache cache) {
        super(null);
        this.owner = cache;
    }
}
