// Stand-in for the map-projection library's point type (Point2D.Double): x and y.
package unnamed;

public class Coordinates {
    public static class Point2 {
        public double x;
        public double y;

        public Point2() { }

        public Point2(double x, double y) {
            this.x = x;
            this.y = y;
        }
    }
}
