// Stand-in for the measurement SDK's session-scoped component base.
package unnamed;

import android.content.pm.PackageManager;

public abstract class BaseStore {
    public final Object host;

    public BaseStore(Session session) {
        this.host = session;
    }

    public abstract void shutdown();

    /** Thread checks of the measurement worker; everything runs on the caller's thread here. */
    public final void checkOnWorkerThread() {
    }

    public final void verifyState() {
    }

    public final FeatureFlags getConfig() {
        return ((Session) host).config;
    }

    public final boolean hasPermission(String permission) {
        return ((Session) host).context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
