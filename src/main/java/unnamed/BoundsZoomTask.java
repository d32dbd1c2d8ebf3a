/*
 * Moves the map camera for a map download screen. run() builds the collected LatLngBounds and
 * moves the activity's map client to them at the stored zoom. The type field picks which activity
 * subclass the stored activity is cast to, so a type that does not match the activity fails with
 * ClassCastException only when run() executes.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLngBounds;
import com.pellafen.susanin.offline_maps.load_maps.BuyForMapSizeActivity;
import com.pellafen.susanin.offline_maps.load_maps.LoadMultisizeActivity;

public final class BoundsZoomTask implements Runnable {

    public final LatLngBounds.Builder bounds;
    public final int zoom;
    public final BaseMapDownloadActivity activity;
    public final int type;

    public BoundsZoomTask(BaseMapDownloadActivity activity, LatLngBounds.Builder bounds, int zoom, int type) {
        this.type = type;
        this.activity = activity;
        this.bounds = bounds;
        this.zoom = zoom;
    }

    @Override
    public void run() {
        // Type 0 expects a BuyForMapSizeActivity and any other value expects a
        // LoadMultisizeActivity. Both branches then make the same camera move.
        switch (type) {
            case 0: {
                BaseMapDownloadActivity activity = (BuyForMapSizeActivity) this.activity;
                int requestCode = BuyForMapSizeActivity.requestCode;
                // bounds.build() runs at execution time, so points added to the builder after
                // construction but before run() are still included.
                activity.mapClient.moveCamera(CameraUpdates.forBounds(bounds.build(), zoom));
                return;
            }
            default: {
                BaseMapDownloadActivity activity = (LoadMultisizeActivity) this.activity;
                int requestCode = LoadMultisizeActivity.requestCode;
                activity.mapClient.moveCamera(CameraUpdates.forBounds(bounds.build(), zoom));
                return;
            }
        }
    }
}
