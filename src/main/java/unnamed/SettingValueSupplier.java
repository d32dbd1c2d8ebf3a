/*
 * Serves three unrelated roles and casts its two Object fields differently in each. onComplete
 * treats secondSupplier as the response channel for a wearable reply. get treats both fields as
 * providers to build a ContextualSupplier. queryContentValue treats them as a context holder and a
 * String key, and reads that key from a content provider through a shared cache. The cache is
 * invalidated by a dirty flag and a generation object.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import java.util.HashMap;

public final class SettingValueSupplier implements Delegate, ValueSupplier, TaskListener {

    public final Object contextSupplier;
    public final Object secondSupplier;

    @Override
    public final void onComplete(TaskResult task) {
        ResponseChannel channel = (ResponseChannel) this.secondSupplier;
        if (task.isSuccessful()) {
            // A successful task's result must be a byte[]; a failure sends a false, null response
            // instead.
            WearableResponder.sendResponse(channel, true, (byte[]) task.getResult());
        } else {
            Log.e("WearableLS", "Failed to resolve future, sending null response", task.getException());
            WearableResponder.sendResponse(channel, false, null);
        }
    }

    @Override
    public final Object get() {
        return new ContextualSupplier(
                (Context)((Provider)contextSupplier).get(),
                (ConfigSource)((Provider)secondSupplier).get()
        );
    }

    public SettingValueSupplier(Object contextSupplier, Object secondSupplier) {
        this.contextSupplier = contextSupplier;
        this.secondSupplier = secondSupplier;
    }

    public final Object queryContentValue() {
        ContextHolder contextHolder = (ContextHolder) this.contextSupplier;
        String key = (String) this.secondSupplier;

        ContentResolver contentResolver = contextHolder.context.getContentResolver();
        Object generation;

        // The first call builds the cache and registers a change observer; later calls clear every
        // cache map and start a new generation once the dirty flag has been set.
        synchronized (ContentCache.class) {
            if (ContentCache.cache == null) {
                ContentCache.dirty.set(false);
                ContentCache.cache = new HashMap<>();
                ContentCache.generation = new Object();
                contentResolver.registerContentObserver(ContentCache.contentUri, true, new ContentChangeObserver());
            } else if (ContentCache.dirty.getAndSet(false)) {
                ContentCache.cache.clear();
                ContentCache.firstCache.clear();
                ContentCache.secondCache.clear();
                ContentCache.thirdCache.clear();
                ContentCache.fourthCache.clear();
                ContentCache.generation = new Object();
            }

            // The generation is captured before the unlocked query, so a result that was fetched
            // across an invalidation is not stored.
            generation = ContentCache.generation;
            if (ContentCache.cache.containsKey(key)) {
                String cachedValue = ContentCache.cache.get(key);
                // A cached null is returned as well, so keys known to be missing skip the query.
                return cachedValue != null ? cachedValue : null;
            }

            int length = ContentCache.keys.length;
        }

        // The key is passed as the selection argument with no selection string; the value is read
        // from column 1 of the first row.
        Cursor cursor = contentResolver.query(ContentCache.contentUri, null, null, new String[]{key}, null);
        if (cursor != null) {
            try {
                if (!cursor.moveToFirst()) {
                    synchronized (ContentCache.class) {
                        // Only cache when no invalidation happened during the query
                        if (generation == ContentCache.generation) {
                            ContentCache.cache.put(key, null);
                        }
                    }
                } else {
                    String value = cursor.getString(1);
                    if (value != null && value.equals(null)) {
                        value = null;
                    }

                    synchronized (ContentCache.class) {
                        if (generation == ContentCache.generation) {
                            ContentCache.cache.put(key, value);
                        }
                    }

                    // The value is returned even when it was not cached because the generation
                    // changed.
                    return value != null ? value : null;
                }
            } finally {
                cursor.close();
            }
        }

        return null;
    }
}
