package unnamed;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;

/** A map sheet's four corners, NW, NE, SE, SW (not serialized: the loaders pass the corners apart, as doubles). */
public abstract class CornerBounds implements Serializable {
    public transient LatLng northWest;
    public transient LatLng northEast;
    public transient LatLng southEast;
    public transient LatLng southWest;
    /** The same corners under the loaders' names (NW, NE, SE, SW). */
    public transient LatLng firstCorner, secondCorner, thirdCorner, fourthCorner;

    public CornerBounds(LatLng northWest, LatLng northEast, LatLng southEast, LatLng southWest) {
        this.northWest = northWest;
        this.northEast = northEast;
        this.southEast = southEast;
        this.southWest = southWest;
        firstCorner = northWest;
        secondCorner = northEast;
        thirdCorner = southEast;
        fourthCorner = southWest;
    }

    /** The outline, closed back on the first corner. */
    public LatLng[] getCorners() {
        return new LatLng[]{northWest, northEast, southEast, southWest, northWest};
    }
}
