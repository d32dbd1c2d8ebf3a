package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

/** Distances between a fix and a route or track. */
public final class RouteMath {
    public static final float SCALE = 1.0f;

    /** Metres from the point to the nearest point of the line (null for an empty line). */
    public static Float distanceToRoute(List<LatLng> points, LatLng point) {
        Float best = null;
        Double[] from = {point.latitude, point.longitude};
        for (LatLng p : points) {
            float d = GeoUtils.haversineDistance(from, new Double[]{p.latitude, p.longitude});
            if (best == null || d < best) best = d;
        }
        return best;
    }
}
