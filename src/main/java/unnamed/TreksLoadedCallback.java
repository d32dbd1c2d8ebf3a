package unnamed;

import android.view.View;

/** The visible tracks have loaded: the map's progress bar goes. */
public final class TreksLoadedCallback implements Runnable {
    public final int kind;
    public final MapFragment fragment;

    public TreksLoadedCallback(int kind, MapFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.progressBar != null) fragment.progressBar.setVisibility(View.GONE);
    }
}
