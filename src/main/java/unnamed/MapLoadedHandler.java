package unnamed;

import android.view.View;

import com.pellafen.susanin.MainActivity;

/** The map has drawn its first frame: the progress bar goes unless a load is running; on the first launch the tour starts. */
public final class MapLoadedHandler implements LayerFactory.OnMapLoadedCallback {
    public final MapFragment fragment;

    public MapLoadedHandler(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapLoaded() {
        if (fragment.progressBar != null && !fragment.progressMessage && fragment.trekRepository == null) fragment.progressBar.setVisibility(View.GONE);
        if (fragment.s() instanceof MainActivity && "MAP_TAG".equals(fragment.B) && fragment.prefs.getBoolean("first_showcase", true)) {
            MainActivity activity = (MainActivity) fragment.s();
            if (activity.showcaseHelper == null) {
                activity.showcaseHelper = new ShowcaseHelper(activity);
                activity.showcaseHelper.start();
            }
        }
    }
}
