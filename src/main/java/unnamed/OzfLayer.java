package unnamed;

import com.google.android.gms.maps.model.LatLngBounds;

import java.io.File;

/** A map a loader returned (request 3112): its file and bounds, shown as a layer. */
public final class OzfLayer {
    public final File file;
    public final LatLngBounds bounds;

    public OzfLayer(File file, LatLngBounds bounds) {
        this.file = file;
        this.bounds = bounds;
    }
}
