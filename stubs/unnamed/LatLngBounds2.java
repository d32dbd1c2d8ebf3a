// A map file's extent in degrees, as the layer code reads it.
package unnamed;

public class LatLngBounds2 {
    public final double minLat, minLng, maxLat, maxLng;

    public LatLngBounds2(double minLat, double minLng, double maxLat, double maxLng) {
        this.minLat = minLat;
        this.minLng = minLng;
        this.maxLat = maxLat;
        this.maxLng = maxLng;
    }
}
