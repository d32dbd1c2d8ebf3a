/*
 * Callback that, when run, reports the destroyed activity to the host's manager, wrapped in a
 * StateBundleWrapper together with the callback's elapsedTime.
 */
package unnamed;

import android.app.Activity;

public final class ActivityDestroyListener extends SavedStateHost.SaveStateCallback {

    public final SavedStateHost.SaveStateOwner outer;
    public final Activity activity;

    @Override
    public final void run() {
        this.outer.host.manager.onActivityDestroyed(new StateBundleWrapper<Object>(this.activity), this.elapsedTime);
    }

    public ActivityDestroyListener(final SavedStateHost.SaveStateOwner outer, final Activity activity) {
        // SaveStateCallback is an inner class of SavedStateHost, so the host must be given as the
        // enclosing instance.
        outer.host.super(true);
        this.outer = outer;
        this.activity = activity;
    }
}
