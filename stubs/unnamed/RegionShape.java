// Stand-in for Google Maps' VisibleRegion: the four corners of the map view and their bounds.
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class RegionShape {
    public final LatLng nearLeft, nearRight, farLeft, farRight;
    public final LatLngBounds bounds;

    public RegionShape(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds bounds) {
        this.nearLeft = nearLeft;
        this.nearRight = nearRight;
        this.farLeft = farLeft;
        this.farRight = farRight;
        this.bounds = bounds;
    }
}
