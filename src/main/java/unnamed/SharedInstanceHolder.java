/*
 * Lazily creates one process-wide SettingsStore and returns it on every call. Creation and reads
 * are synchronized on the INSTANCE holder, so concurrent first calls build only one store.
 */
package unnamed;

import android.content.Context;

public final class SharedInstanceHolder {
    public SettingsStore instance = null;

    public static SharedInstanceHolder INSTANCE = new SharedInstanceHolder();

    public static SettingsStore getInstance(Context context) {
        synchronized (INSTANCE) {
            if (INSTANCE.instance == null) {
                // The store is built with the application context when one exists, so it is not
                // tied to a shorter-lived context; otherwise the given context is used.
                Context application = context.getApplicationContext();
                if (application == null) {
                    application = context;
                }
                INSTANCE.instance = new SettingsStore(application);
            }
            return INSTANCE.instance;
        }
    }
}
