package unnamed;

import android.view.View;

/** The recording track has loaded on a new map (1): the map's progress bar goes. */
public final class MapFragmentConsumer implements Runnable {
    public final MapFragment fragment;
    public final int kind;

    public MapFragmentConsumer(MapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.progressBar != null) fragment.progressBar.setVisibility(View.GONE);
    }
}
