package unnamed;

import android.util.Log;

/** The end of a map load that needs no follow-up (0: points, 1: the recording track reloaded). */
public final class LoadedCallback implements Runnable {
    public final int kind;

    public LoadedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        Log.d("MAP", "loaded " + kind);
    }
}
