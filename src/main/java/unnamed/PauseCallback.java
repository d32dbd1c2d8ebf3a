package unnamed;

import android.app.Activity;

public final class PauseCallback extends SavedStateHost.SaveStateCallback {
    public final SavedStateHost.SaveStateOwner owner;
    public final Activity activity;

    @Override
    public final void onPause() {
        SavedStateManager manager =
                (this.owner.outer).manager;
        Activity activity = this.activity;
        manager.onActivityPaused(new StateBundleWrapper<>(activity), timestamp);
    }

    public PauseCallback(SavedStateHost.SaveStateOwner owner, Activity activity) {
        owner.outer.super(true);
        this.owner = owner;
        this.activity = activity;
    }
}
