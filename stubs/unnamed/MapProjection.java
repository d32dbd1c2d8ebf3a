// Stand-in for Google Maps' Projection: screen points and map points by the Web Mercator maths of the map stand-in.
package unnamed;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;

public class MapProjection {
    public final LayerFactory map;
    public final MapDelegate delegate;

    MapProjection(LayerFactory map) {
        this.map = map;
        this.delegate = () -> map.delegate.visibleRegion();
    }

    public final Point toScreenLocation(LatLng p) { return map.delegate.toScreen(p); }
    public final LatLng fromScreenLocation(Point p) { return map.delegate.fromScreen(p); }
    public final VisibleRegionInfo getVisibleRegion() { return map.delegate.visibleRegion(); }
}
