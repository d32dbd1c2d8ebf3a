package unnamed;

import android.util.Log;

/** Logs a failed background step and ends the busy state (bus code 9). */
public final class ErrorLogger implements Consumer2<Throwable> {
    public final int kind;

    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Log.e("ErrorLogger", "step " + kind + " failed", error);
        SharedHelpers.postCode(9, EventBus.getDefault());
    }
}
