// Another name of the Google Maps PolylineOptions (PolylineSpec), as its parcel creator builds it.
package unnamed;

import java.util.ArrayList;

public class PolylineOptions extends PolylineSpec {
    public PolylineOptions() {}

    public PolylineOptions(ArrayList points, float width, int color, float zIndex, boolean visible, boolean geodesic, boolean clickable,
                           LineCap startCap, LineCap endCap, int jointType, ArrayList pattern) {
        super(points, width, color, zIndex, visible, geodesic, clickable, startCap, endCap, jointType, pattern);
    }
}
