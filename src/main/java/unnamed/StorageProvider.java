/*
 * Delegate that builds a new storage object on each get() from four providers. On API 21 and up it
 * returns a ModernStorage made from the context, settings and prefs config. Below that it returns
 * a LegacyStorage that also takes the task dispatcher. The three-argument constructor wires in
 * real providers plus the shared dispatcher holder.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class StorageProvider implements Delegate {
    public Object contextProvider;
    public Object dispatcherProvider;
    public Object prefsProvider;
    public Object settingsProvider;

    @Override
    public final Object get() {
        // All four providers are queried before the version check, so each field must hold a
        // Provider, or its cast throws ClassCastException.
        Context context = (Context) ((Provider) this.contextProvider).get();
        SettingsStore settingsStore = (SettingsStore) ((Provider) this.settingsProvider).get();
        PrefsConfig prefsConfig = (PrefsConfig) ((Provider) this.prefsProvider).get();
        TaskDispatcher taskDispatcher = (TaskDispatcher) ((Provider) this.dispatcherProvider).get();
        if (Build.VERSION.SDK_INT >= 21) {
            return new ModernStorage(context, settingsStore, prefsConfig);
        }
        return new LegacyStorage(context, prefsConfig, settingsStore, taskDispatcher);
    }

    public StorageProvider() {
        this.contextProvider = new PendingSlot<>();
        this.settingsProvider = new PendingSlot<>();
        this.prefsProvider = new PendingSlot<>();
        this.dispatcherProvider = new SlotEntry[32];
    }

    /**
     * The dispatcher is not a parameter: it always comes from DispatcherProvider.Holder.INSTANCE,
     * while the other three are stored as given.
     */
    public StorageProvider(Provider contextSource, Provider settingsSource, PrefsConfigProvider prefsSource) {
        DispatcherProvider dispatcherSource = DispatcherProvider.Holder.INSTANCE;
        this.contextProvider = contextSource;
        this.settingsProvider = settingsSource;
        this.prefsProvider = prefsSource;
        this.dispatcherProvider = dispatcherSource;
    }
}
