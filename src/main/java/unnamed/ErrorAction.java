package unnamed;

import android.util.Log;

/** Logs the failure of a background step (kind names the step: 2 = route save). */
public final class ErrorAction implements Consumer2<Throwable> {
    public final int kind;

    public ErrorAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Log.e("ErrorAction", "step " + kind + " failed", error);
    }
}
