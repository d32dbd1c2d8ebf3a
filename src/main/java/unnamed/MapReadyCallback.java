package unnamed;

import android.view.View;

/** A purchase screen's map is ready: the screen gets it and sets up its layers and clicks. */
public final class MapReadyCallback implements MapCallback {
    public final PurchaseFragment fragment;

    public MapReadyCallback(PurchaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapReady(LayerFactory map) {
        fragment.component = map;
        if (fragment.blockerView != null) fragment.blockerView.setVisibility(View.GONE);
        fragment.injectComponent(map);
    }
}
