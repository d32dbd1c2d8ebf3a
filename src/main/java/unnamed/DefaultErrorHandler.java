package unnamed;

import android.util.Log;

/** Logs a failed background load and ends the busy state (bus code 9). */
public final class DefaultErrorHandler implements Consumer2<Throwable> {
    public final int kind;

    public DefaultErrorHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Log.e("DefaultErrorHandler", "load " + kind + " failed", error);
        SharedHelpers.postCode(9, EventBus.getDefault());
    }
}
