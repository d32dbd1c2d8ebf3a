package unnamed;

import com.pellafen.susanin.App;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Web Mercator tile maths and the offline OSM folders (z/x/y.png under filesDir/OSM). */
public final class TileMath {
    public static final int initMarker = 0;
    /** Tiles per side of the OSM square grid. */
    public static final int TILE_COUNT = 16;

    /** North-west corner {lat, lon} of tile x, y in a grid of n tiles per side. */
    public static float[] tileToLatLng(int x, int y, int n) {
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2.0 * y / n))));
        return new float[]{(float) lat, (float) (x * 360.0 / n - 180.0)};
    }

    public static float[] tileToLatLng(int x, int y) {
        return tileToLatLng(x, y, TILE_COUNT);
    }

    public static float[] tileCorner(int x, int y, int n) {
        return tileToLatLng(x, y, n);
    }

    /** Tile {x, y} holding the point in a grid of n tiles per side. */
    public static double[] latLngToTile(double lat, double lon, int n) {
        double r = Math.toRadians(lat);
        double y = (1 - Math.log(Math.tan(r) + 1 / Math.cos(r)) / Math.PI) / 2 * n;
        return new double[]{Math.floor((lon + 180.0) / 360.0 * n), Math.floor(y)};
    }

    public static File getOsmDir() {
        return new File(getMapsDir(), "OSM");
    }

    public static File getTilesDirectory() {
        return getOsmDir();
    }

    public static File getMapsDir() {
        return StorageUtils.getMapsDir(App.instance);
    }

    /** The zoom folders present in the OSM tile folder. */
    public static List<String> getDownloadedMaps() {
        String[] names = getOsmDir().list();
        return names == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names));
    }
}
