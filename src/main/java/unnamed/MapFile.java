package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A georeferenced map image (OziExplorer .map): image name and size, and an affine fit of its
 * calibration points between image pixels and lon/lat (Mercator y for Mercator maps).
 */
public final class MapFile {
    /** The .map file's path. */
    public String path;
    public String title;
    public String imageName;
    public String datum;
    public String projection;
    public int width;
    public int height;
    /** Calibration points {x, y, lat, lon}. */
    public final List<double[]> points = new ArrayList<>();
    /** lon = a[0]x + a[1]y + a[2], ny = a[3]x + a[4]y + a[5]; inv maps back to pixels. */
    public final double[] a = new double[6];
    public final double[] inv = new double[6];
    public boolean mercator;

    /** Fits the transform; false with too few or degenerate points. */
    public final boolean calibrate() {
        int n = points.size();
        if (n < 2) return false;
        if (n == 2) {
            double[] p = points.get(0), q = points.get(1);
            if (p[0] == q[0] || p[1] == q[1]) return false;
            a[0] = (q[3] - p[3]) / (q[0] - p[0]);
            a[1] = 0;
            a[2] = p[3] - a[0] * p[0];
            a[3] = 0;
            a[4] = (ny(q[2]) - ny(p[2])) / (q[1] - p[1]);
            a[5] = ny(p[2]) - a[4] * p[1];
        } else {
            double[][] m = new double[3][3];
            double[] bx = new double[3], by = new double[3];
            for (double[] p : points) {
                double[] r = {p[0], p[1], 1};
                for (int i = 0; i < 3; i++) {
                    for (int j = 0; j < 3; j++) m[i][j] += r[i] * r[j];
                    bx[i] += r[i] * p[3];
                    by[i] += r[i] * ny(p[2]);
                }
            }
            double[] sx = solve(m, bx), sy = solve(m, by);
            if (sx == null || sy == null) return false;
            System.arraycopy(sx, 0, a, 0, 3);
            System.arraycopy(sy, 0, a, 3, 3);
        }
        double det = a[0] * a[4] - a[1] * a[3];
        if (det == 0) return false;
        inv[0] = a[4] / det;
        inv[1] = -a[1] / det;
        inv[3] = -a[3] / det;
        inv[4] = a[0] / det;
        inv[2] = -(inv[0] * a[2] + inv[1] * a[5]);
        inv[5] = -(inv[3] * a[2] + inv[4] * a[5]);
        return true;
    }

    /** Pixel x, y to out {lat, lon}. */
    public final void getLatLng(double x, double y, double[] out) {
        out[1] = a[0] * x + a[1] * y + a[2];
        out[0] = lat(a[3] * x + a[4] * y + a[5]);
    }

    /** lat, lon to out {x, y} in image pixels (may fall outside the image). */
    public final void getTileCoords(double lat, double lon, int[] out) {
        double y = ny(lat);
        out[0] = (int) Math.round(inv[0] * lon + inv[1] * y + inv[2]);
        out[1] = (int) Math.round(inv[3] * lon + inv[4] * y + inv[5]);
    }

    /** The box around the image's four corners. */
    public final BoundingBox getBounds() {
        double minLat = 90, maxLat = -90, minLon = 180, maxLon = -180;
        double[] p = new double[2];
        for (int i = 0; i < 4; i++) {
            getLatLng(i == 1 || i == 2 ? width : 0, i >= 2 ? height : 0, p);
            minLat = Math.min(minLat, p[0]);
            maxLat = Math.max(maxLat, p[0]);
            minLon = Math.min(minLon, p[1]);
            maxLon = Math.max(maxLon, p[1]);
        }
        return new BoundingBox(minLat, minLon, maxLat, maxLon);
    }

    private double ny(double lat) {
        return mercator ? Math.toDegrees(Math.log(Math.tan(Math.PI / 4 + Math.toRadians(lat) / 2))) : lat;
    }

    private double lat(double y) {
        return mercator ? Math.toDegrees(2 * Math.atan(Math.exp(Math.toRadians(y))) - Math.PI / 2) : y;
    }

    /** The same .map file: LayerManager refuses a layer twice with its link file. */
    @Override
    public boolean equals(Object o) {
        return o instanceof MapFile && java.util.Objects.equals(path, ((MapFile) o).path);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(path);
    }

    private static double[] solve(double[][] m, double[] b) {
        double d = det3(m);
        if (Math.abs(d) < 1e-12) return null;
        double[] r = new double[3];
        for (int c = 0; c < 3; c++) {
            double[][] t = new double[3][];
            for (int i = 0; i < 3; i++) {
                t[i] = m[i].clone();
                t[i][c] = b[i];
            }
            r[c] = det3(t) / d;
        }
        return r;
    }

    private static double det3(double[][] m) {
        return m[0][0] * (m[1][1] * m[2][2] - m[1][2] * m[2][1]) - m[0][1] * (m[1][0] * m[2][2] - m[1][2] * m[2][0])
                + m[0][2] * (m[1][0] * m[2][1] - m[1][1] * m[2][0]);
    }
}
