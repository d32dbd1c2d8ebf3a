package unnamed;

import com.google.android.gms.maps.model.LatLngBounds;

/** The camera frames the sheet's corners with the given padding. */
public final class BoundsCameraTask implements Runnable {
    public final BaseMapDownloadActivity activity;
    public final LatLngBounds.Builder builder;
    public final int padding;

    public BoundsCameraTask(BaseMapDownloadActivity activity, LatLngBounds.Builder builder, int padding) {
        this.activity = activity;
        this.builder = builder;
        this.padding = padding;
    }

    @Override
    public void run() {
        activity.mapClient.moveCamera(CameraUpdates.newLatLngBounds(builder.build(), padding));
    }
}
