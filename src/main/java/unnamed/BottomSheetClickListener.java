package unnamed;

import android.view.View;

import com.pellafen.susanin.offline_maps.load_maps.ShubertLoaderActivity;

/** Kind 6: Cancel under the Shubert fragments: they leave the map and the screen starts over. */
public final class BottomSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final ShubertLoaderActivity activity;

    public BottomSheetClickListener(int kind, ShubertLoaderActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        for (MapContour c : activity.markers) {
            c.polygon.remove();
            c.marker.remove();
        }
        activity.markers.clear();
        activity.setState(1);
    }
}
