package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/** File and map-area helpers: deletions, the areas' bounds files, a marker view as a bitmap. */
public final class FileCleaner {
    /** Deletes a file or a folder with all it holds; throws when something stays. */
    public static void delete(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) delete(child);
        if (file.exists() && !file.delete()) throw new IOException("Cannot delete " + file);
    }

    public static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteRecursively(child);
        file.delete();
    }

    /** Empties a folder, keeping the folder. */
    public static void clean(File dir) {
        File[] children = dir.listFiles();
        if (children != null) for (File child : children) deleteRecursively(child);
    }

    public static LatLngBounds toBounds(List<LatLng> points) {
        LatLngBounds bounds = null;
        for (LatLng p : points) {
            if (p == null) continue;
            bounds = bounds == null ? new LatLngBounds(p, p) : bounds.including(p);
        }
        return bounds;
    }

    public static LatLngBounds boundsOf(List<LatLng> points) {
        return toBounds(points);
    }

    /** The centre of the corners' bounds. */
    public static LatLng centerOf(List<LatLng> points) {
        return toBounds(points).getCenter();
    }

    public static LatLng toPositions(List<LatLng> points) {
        return centerOf(points);
    }

    /** Lays the view out at its wanted size and draws it into a bitmap (a marker icon). */
    public static Bitmap bitmapFromView(Context context, View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        int w = Math.max(1, view.getMeasuredWidth()), h = Math.max(1, view.getMeasuredHeight());
        view.layout(0, 0, w, h);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap createBitmap(Context context, View view) {
        return bitmapFromView(context, view);
    }

    /**
     * An areas file of the assets: blocks of a title line ("title [map-file ozf-file]"), four corner
     * lines "name lon lat" (north-west, north-east, south-east, south-west) and a line holding " /".
     */
    public static ArrayList<LatLngQuad> readBounds(Context context, String assetName, boolean unused) throws IOException {
        return readBounds(context.getAssets().open(assetName));
    }

    /** The same blocks from a stream (a downloaded areas descriptor). */
    public static ArrayList<LatLngQuad> readBounds(java.io.InputStream in) throws IOException {
        ArrayList<LatLngQuad> areas = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in))) {
            String[] head = null;
            LatLng[] corners = new LatLng[4];
            int index = 0;
            for (String line; (line = reader.readLine()) != null; ) {
                if (index == 0) {
                    head = line.trim().split(" ");
                } else if (index <= 4) {
                    String[] split = line.trim().split(" ");
                    corners[index - 1] = new LatLng(Double.parseDouble(split[2]), Double.parseDouble(split[1]));
                }
                index++;
                if (line.contains(" /")) {
                    if (index > 4) areas.add(new LatLngQuad(corners[0], corners[1], corners[2], corners[3], head[0],
                            head.length > 1 ? head[1] : null, head.length > 2 ? head[2] : null, 0, 0));
                    corners = new LatLng[4];
                    index = 0;
                }
            }
        }
        return areas;
    }
}
