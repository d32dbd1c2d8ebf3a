/*
 * Deferred save-state step of a SavedStateHost. When run, it asks the host's manager to save the
 * activity's instance state, passing a wrapped activity, the state registry and the callback's
 * timestamp.
 */
package unnamed;

import android.app.Activity;

public final class SaveStateTask extends SavedStateHost.SaveStateCallback {
    public final SavedStateHost.SaveStateOwner pluginActivity;
    public final Activity activity;
    public final StateRegistry registry;

    public SaveStateTask(
            final SavedStateHost.SaveStateOwner pluginActivity, final Activity activity, final StateRegistry registry) {
        // Qualified superclass call that binds this callback to the owner's host as its enclosing
        // instance.
        pluginActivity.host.super(true);
        this.pluginActivity = pluginActivity;
        this.activity = activity;
        this.registry = registry;
    }

    @Override public final void run() {
        // timestamp is inherited from SaveStateCallback.
        this.pluginActivity.host.manager.onActivitySaveInstanceState(new StateBundleWrapper<>(this.activity), this.registry, timestamp);
    }
}
