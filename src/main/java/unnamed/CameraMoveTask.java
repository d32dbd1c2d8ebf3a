/*
 * Runnable that, when run, builds the held bounds builder and animates the activity's map camera
 * to fit the result with the stored padding.
 */
package unnamed;

import com.google.android.gms.maps.model.LatLngBounds;
import com.pellafen.susanin.offline_maps.load_maps.Dnipro1LoaderActivity;

public final class CameraMoveTask implements Runnable {
    public final Dnipro1LoaderActivity activity;
    public final LatLngBounds.Builder bounds;
    public final int padding;

    /**
     * Перемещает камеру карты к заданной области с отступом.
     */
    public CameraMoveTask(Dnipro1LoaderActivity activity,
                          LatLngBounds.Builder bounds,
                          int padding) {
        this.activity = activity;
        this.bounds = bounds;
        this.padding = padding;
    }

    @Override
    public final void run() {
        // Building happens at run time, so points added to the shared builder before run() are
        // included.
        activity.mapClient.animateCamera(CameraUpdates.newLatLngBounds(
                bounds.build(),
                padding));
    }
}
