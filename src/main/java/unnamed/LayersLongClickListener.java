package unnamed;

import android.os.Bundle;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;

/** A long press on the layers button hides the layers, the next one shows them again. */
public final class LayersLongClickListener implements View.OnLongClickListener {
    public final MapFragment fragment;
    public boolean hidden;

    public LayersLongClickListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        LayerManager manager = fragment.layerManager;
        if (manager == null || !manager.hasLayers()) return false;
        hidden = !hidden;
        if (hidden) manager.hideLayers();
        else manager.restoreLayers();
        Bundle params = new Bundle();
        params.putBoolean("hide", hidden);
        FirebaseAnalytics.getInstance(v.getContext()).a("layers_hide", params);
        return true;
    }
}
