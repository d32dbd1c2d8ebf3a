package unnamed;

import com.google.android.gms.maps.model.LatLngBounds;

/** Kind 3: the camera frames the given bounds. */
public final class BoundsRunnable implements Runnable {
    public final int kind;
    public final BaseMapDownloadActivity activity;
    public final LatLngBounds bounds;

    public BoundsRunnable(int kind, BaseMapDownloadActivity activity, LatLngBounds bounds) {
        this.kind = kind;
        this.activity = activity;
        this.bounds = bounds;
    }

    @Override
    public void run() {
        activity.mapClient.moveCamera(CameraUpdates.newLatLngBounds(bounds, 0));
    }
}
