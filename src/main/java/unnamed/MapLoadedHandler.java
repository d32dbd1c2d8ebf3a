package unnamed;

import android.view.View;

/** The map has drawn its first frame: the progress bar goes unless a load is running. */
public final class MapLoadedHandler implements LayerFactory.OnMapLoadedCallback {
    public final MapFragment fragment;

    public MapLoadedHandler(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapLoaded() {
        if (fragment.progressBar != null && !fragment.progressMessage && fragment.trekRepository == null) fragment.progressBar.setVisibility(View.GONE);
    }
}
