/*
 * Reports an activity start. The constructor binds to the owner's host, and execute wraps the
 * activity and passes it, with the callback's timestamp, to the host's manager.
 */
package unnamed;

import android.app.Activity;

public final class ActivityStartCallback extends SavedStateHost.SaveStateCallback {

    public final SavedStateHost.SaveStateOwner parent;

    public final Activity activity;

    @Override
    public final void execute() {
        this.parent.host.manager.onActivityStarted(new StateBundleWrapper<>(this.activity), timestamp);
    }

    public ActivityStartCallback(SavedStateHost.SaveStateOwner parent, Activity activity) {
        // SaveStateCallback is an inner class of SavedStateHost, so the super constructor must be
        // called on a host instance; true is passed through to it.
        parent.host.super(true);
        this.parent = parent;
        this.activity = activity;
    }

}
