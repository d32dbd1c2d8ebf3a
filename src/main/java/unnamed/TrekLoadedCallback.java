package unnamed;

import android.view.View;

/** A track shown on the map has loaded: the map's progress bar goes. */
public final class TrekLoadedCallback implements Runnable {
    public final int kind;
    public final MapFragment fragment;

    public TrekLoadedCallback(int kind, MapFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.progressBar != null) fragment.progressBar.setVisibility(View.GONE);
    }
}
