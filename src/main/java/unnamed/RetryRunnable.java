package unnamed;

import android.content.Context;

/** The retry button of the no-network dialog: kind 4 checks the network again before running the action. */
public final class RetryRunnable implements Runnable {
    public final int kind;
    public final Context context;
    public final Runnable action;

    public RetryRunnable(int kind, Context context, Runnable action) {
        this.kind = kind;
        this.context = context;
        this.action = action;
    }

    @Override
    public void run() {
        GeoUtils.runWithNetworkCheck(context, action);
    }
}
