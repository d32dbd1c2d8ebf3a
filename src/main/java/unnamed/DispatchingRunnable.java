package unnamed;

import com.pellafen.susanin.App;

/** A delayed tour step (4): unless the tour has ended, the map moves to the user, where the tour's map offer applies. */
public final class DispatchingRunnable implements Runnable {
    public final int kind;
    public final ShowcaseHelper helper;
    public final Object value;

    public DispatchingRunnable(int kind, ShowcaseHelper helper, Object value) {
        this.kind = kind;
        this.helper = helper;
        this.value = value;
    }

    @Override
    public void run() {
        if (!helper.dismissed) ShowcaseHelper.showForLocation(helper, App.instance.lastLocation);
    }
}
