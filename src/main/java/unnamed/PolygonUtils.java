package unnamed;

/** Point in a four-cornered polygon, corners given as x, y pairs (ray casting). */
public final class PolygonUtils {
    public static boolean isInside(double x1, double y1, double x2, double y2, double x3, double y3, double x4, double y4,
                                   double px, double py) {
        return ShubertMapIndex.contains(y1, x1, y2, x2, y3, x3, y4, x4, py, px);
    }
}
