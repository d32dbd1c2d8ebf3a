package unnamed;

import java.io.Serializable;

/** A vertex of a map feature, in degrees. */
public final class GeoPoint implements Serializable {
    public double lat;
    public double lng;
}
