package unnamed;

import java.util.ArrayList;

/** A route's new points as the ruler saves them in place: its id, time, points and length (m). */
public final class RouteEntity {
    public int id;
    public long timestamp;
    public int pointCount;
    public ArrayList<RoutePoint> points;
    public int distance;
}
