/*
 * Camera-idle listener whose behaviour is chosen by kind: 0 refreshes a PointsLayer, and any other
 * value updates a LoadMultisizeActivity. target must have the matching type, or the cast throws.
 */
package unnamed;

import android.util.Log;

import com.pellafen.susanin.offline_maps.load_maps.LoadMultisizeActivity;

public final class IdleCallback implements MapView2.OnCameraIdleListener {

    public final int kind;
    public final Object target;

    @Override
    public final void run() {
        switch(this.kind) {
            // For the activity, the map client is updated with null while markers are hidden.
            // drawMarkers runs for the selected tab on each idle while markersDrawn is false.
            default: {
                final LoadMultisizeActivity loadMultisizeActivity = (LoadMultisizeActivity)this.target;
                if (!loadMultisizeActivity.showMarkers) {
                    loadMultisizeActivity.mapClient.update(null);
                }
                Log.d(loadMultisizeActivity.tag, "onCameraIdle: ");
                if (!loadMultisizeActivity.markersDrawn) {
                    loadMultisizeActivity.drawMarkers(loadMultisizeActivity.tabLayout.getSelectedTabPosition());
                    break;
                }
                break;
            }
            case 0: {
                (((PointsLayer)this.target)).refresh(false, new SwitchRunnable(1));
                break;
            }
        }
    }

    public IdleCallback(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }
}
