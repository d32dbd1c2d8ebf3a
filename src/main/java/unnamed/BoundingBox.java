package unnamed;

/** A map file's extent: corner 1 south-west, corner 2 north-east. */
public final class BoundingBox extends LatLngBounds2 {
    public final double latitude1, longitude1, latitude2, longitude2;

    public BoundingBox(double minLat, double minLng, double maxLat, double maxLng) {
        super(minLat, minLng, maxLat, maxLng);
        latitude1 = minLat;
        longitude1 = minLng;
        latitude2 = maxLat;
        longitude2 = maxLng;
    }
}
