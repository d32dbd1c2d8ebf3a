/*
 * Looks up string values by key through SettingValueSupplier, which reads them for this reader. A
 * reader built with a context registers a LocationSettingsObserver on GservicesUris.CONTENT_URI
 * and its descendants, while the no-argument constructor leaves context and observer null, so its
 * lookups always give null. A failed read is logged and returns null.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.util.Log;

/**
 * Reads Gservices values by key; after a security error the read is retried without the caller's identity.
 */
public final class GservicesReader implements StringKeyLookup {

    public final Context context;
    public final LocationSettingsObserver observer;

    public static GservicesReader instance;

    /**
     * Without a context, lookup returns null before any query.
     */
    public GservicesReader() {
        this.context = null;
        this.observer = null;
    }

    public GservicesReader(Context context) {
        this.context = context;
        this.observer = new LocationSettingsObserver();
        context.getContentResolver().registerContentObserver(GservicesUris.CONTENT_URI, true, observer);
    }

    @Override
    public final String lookup(String key) {
        Context context = this.context;
        if (context == null)
            return null;
        try {
            SettingValueSupplier supplier = new SettingValueSupplier(this, key);
            Object value;
            try {
                value = supplier.queryContentValue();
            } catch (SecurityException e) {
                // On the first SecurityException the query runs once more with the caller's binder
                // identity cleared. The finally block restores that identity even if the retry
                // throws.
                long identity = Binder.clearCallingIdentity();
                try {
                    value = supplier.queryContentValue();
                } finally {
                    Binder.restoreCallingIdentity(identity);
                }
            }
            // A second SecurityException, or an IllegalStateException from either query, skips
            // this cast and falls through to the catch below.
            return (String) value;
        } catch (IllegalStateException | SecurityException e) {
            // String.valueOf turns a null key into "null", so the log message never has to handle
            // null.
            String valueOf = String.valueOf(key);
            Log.e("GservicesLoader", valueOf.length() != 0 ? "Unable to read GServices for: ".concat(valueOf) : new String("Unable to read GServices for: "), e);
            return null;
        }
    }

}
