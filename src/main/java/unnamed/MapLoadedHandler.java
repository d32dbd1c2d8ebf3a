package unnamed;

import android.view.View;

import com.pellafen.susanin.MainActivity;

/** The map has drawn its first frame: the progress bar goes unless a load is running; on the first launch the tour starts, later the offers. */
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
        } else if (fragment.s() instanceof MainActivity && "MAP_TAG".equals(fragment.B) && ((MainActivity) fragment.s()).showcaseHelper == null) {
            // later starts: the offers, once per screen
            MainActivity activity = (MainActivity) fragment.s();
            activity.showcaseHelper = new ShowcaseHelper(activity);
            activity.showcaseHelper.offers();
        }
    }
}
