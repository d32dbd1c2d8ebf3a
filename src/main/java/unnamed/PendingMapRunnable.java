package unnamed;

import com.pellafen.susanin.MainActivity;

/** A map rebuild deferred to MainActivity.onResume (kind 0: showMap with no coordinates). */
public final class PendingMapRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public PendingMapRunnable(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showMap(null);
    }
}
