package unnamed;

import android.view.View;
import android.widget.Toast;

import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;

import java.io.File;

/**
 * MainActivity's answers to its background work. kind 0 (storage migration): Boolean busy shows or
 * hides the progress bar, and the map reloads once done. kind 1 (an opened .mbtiles copied in):
 * the copied file becomes a layer of the map.
 */
public final class ActivityCallback implements Consumer2<Object> {
    public final MainActivity activity;
    public final int kind;

    public ActivityCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (kind == 0) {
            boolean busy = (Boolean) value;
            if (activity.progressBar != null) activity.progressBar.setVisibility(busy ? View.VISIBLE : View.GONE);
            if (!busy && GeoUtils.isActivityAlive(activity)) activity.reopenMap();
        } else {
            MapFragment mapFragment = activity.mapFragment;
            if (value instanceof File && mapFragment != null) mapFragment.applyMapData(new ValuePair(value, null));
            Toast.makeText(activity, R.string.toast_message_layer_added, Toast.LENGTH_LONG).show();
        }
    }
}
