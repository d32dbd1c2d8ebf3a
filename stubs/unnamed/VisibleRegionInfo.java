// Another name of the Google Maps VisibleRegion stand-in (RegionShape).
package unnamed;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public class VisibleRegionInfo extends RegionShape {
    public VisibleRegionInfo(LatLng nearLeft, LatLng nearRight, LatLng farLeft, LatLng farRight, LatLngBounds bounds) {
        super(nearLeft, nearRight, farLeft, farRight, bounds);
    }
}
