package unnamed;

import java.io.Serializable;

/** A route point as ROUTE_POINTS_TABLE stores it (floats). */
public final class RoutePoint implements Serializable {
    public float latitude;
    public float longitude;
}
