// Stand-in for the per-process store of the bundled libraries (datatransport's event store): bound to the application context; it keeps nothing.
package unnamed;

import android.content.Context;


public final class SettingsStore {
    public final Context context;

    public SettingsStore(Context context) {
        this.context = context;
    }

    public boolean isInstantApp() {
        return context.getPackageManager().isInstantApp();
    }
}
