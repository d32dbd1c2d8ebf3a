/*
 * Callback that, when executed, reports the given Activity as paused to the host's
 * SavedStateManager, wrapped in StateBundleWrapper and passed with the inherited timestamp.
 */
package unnamed;

import android.app.Activity;

public final class PauseCallback extends SavedStateHost.SaveStateCallback {
    public final SavedStateHost.SaveStateOwner owner;
    public final Activity activity;

    @Override
    public final void execute() {
        SavedStateManager manager =
                (this.owner.host).manager;
        Activity activity = this.activity;
        manager.onActivityPaused(new StateBundleWrapper<>(activity), timestamp);
    }

    public PauseCallback(SavedStateHost.SaveStateOwner owner, Activity activity) {
        // Qualified super call: SaveStateCallback is an inner class, so it needs the owner's host
        // as its enclosing instance.
        owner.host.super(true);
        this.owner = owner;
        this.activity = activity;
    }
}
