/*
 * Supplies 256-pixel map tiles from image folders laid out as
 * z{zoom+1}/{x/1024}/x{x}/{y/1024}/y{y}. getTile picks a strategy from the folder's name:
 * cache-folder tiles and names with the listed substrings go through loadTile, while names
 * containing navionics or ya are stitched from two stored rows, because those rows are located
 * with an ellipsoidal Mercator formula. Gaps are filled from a lower zoom scaled up or, in
 * loadTile, from up to three higher zooms scaled down. Tiles are re-encoded as PNG bytes, and
 * NO_TILE is returned when nothing is found.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public final class OfflineTileSource
    extends TileSource {
    /**
     * Last path component of the folder; getTile picks its strategy by the substrings it contains.
     */
    public final String fileName;
    /**
     * Folder path plus a trailing separator, prefixed to every tilePath result.
     */
    public final String dirPath;
    /**
     * Checked before any name rule in getTile.
     */
    public final boolean inCacheDir;

    public OfflineTileSource(String s, float f) {
        super(f);
        String string;
        boolean bl = false;
        // A null path leaves fileName and dirPath null, which getTile answers with NO_TILE for
        // every tile.
        if (s == null) {
            string = null;
            this.dirPath = null;
        } else {
            string = new File(s).getName();
            StringBuilder stringBuilder = StringUtil.builderOf(s);
            this.dirPath = stringBuilder.append(File.separator).toString();
            boolean bl2 = bl;
            // tiles kept in the app's own cache folder are read directly
            if (s.endsWith("/Android/data/com.example.susanin/cache" + File.separator + string)) {
                bl2 = true;
            }
            bl = bl2;
        }
        this.fileName = string;
        this.inCacheDir = bl;
    }

    /**
     * n3 is the zoom, and n and n2 are the x and y handed to tilePath. Branch order matters: a
     * name containing both ya and map is stitched, not read directly, because the ya test comes
     * first.
     */
    @Override
    public final TileResult getTile(int n, int n2, int n3) {
        byte[] arrby;
        Log.d("rc", "int zoom = " + n3);
        if (this.fileName == null) {
            arrby = null;
        } else if (this.inCacheDir) {
            Log.d("rc", "Good");
            arrby = this.loadTile(n, n2, n3);
        } else if (this.fileName.contains("navionics")) {
            // the source uses an ellipsoidal Mercator grid: find the stored row under the requested tile's top edge
            double scale = Math.pow(2.0, n3);
            // lat is the latitude of the bottom edge of spherical row n2 (see tileYToLatitude);
            // the stitched tile covers the 256 stored lines ending at that latitude.
            double lat = OfflineTileSource.tileYToLatitude(scale, n2);
            double half = (int)(scale * 256.0) * 0.5;
            double clamped = 89.5;
            // Clamping to ±89.5 degrees keeps tan and log finite near the poles.
            if (!(lat > 89.5)) {
                clamped = lat;
            }
            if (clamped < -89.5) {
                clamped = -89.5;
            }
            // The square root of this constant serves as the eccentricity e in the ellipsoidal row
            // formula below.
            double ecc = Math.sqrt(0.0067226531871497075);
            double phi = Math.toRadians(clamped);
            double esin = Math.sin(phi) * ecc;
            double ratio = Math.pow((1.0 - esin) / (esin + 1.0), ecc * 0.5);
            // y1 is the fractional stored row: ellipsoidal Mercator y in a world of 2^zoom·256
            // pixels, divided by 256. Its integer part n10 is the row, and its fraction times 256,
            // offy0, is the line where the requested tile ends.
            double y1 = (1.0 - Math.log(Math.tan((phi + 1.5707963267948966) * 0.5) * ratio) / 3.141592653589793) * half / 256.0;
            int n10 = (int)y1;
            double x0 = n10;
            int offy0 = (int)((y1 - x0) * 256.0);
            int offy1 = 256 - offy0;
            Bitmap top = null;
            try {
                // The top part is the lower offy1 lines of row n10-1, drawn at y 0; the bottom
                // part is the upper offy0 lines of row n10, drawn at offy1, so the two fill 256
                // lines.
                File file = new File(this.dirPath + this.tilePath(n, n10 - 1, n3, ".png"));
                if (file.exists()) {
                    Bitmap bmp1 = BitmapFactory.decodeFile(file.getAbsolutePath());
                    top = Bitmap.createBitmap(bmp1, 0, offy0, 256, offy1);
                    bmp1.recycle();
                }
            } catch (OutOfMemoryError e10) {
                Log.e("rc", e10.getMessage(), e10.getCause());
            }
            Bitmap bottom = null;
            try {
                File file = new File(this.dirPath + this.tilePath(n, n10, n3, ".png"));
                if (file.exists()) {
                    Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
                    bottom = Bitmap.createBitmap(bmp, 0, 0, 256, offy0);
                    bmp.recycle();
                }
            }
            catch (OutOfMemoryError e2) {
                Log.e("rc", e2.getMessage(), e2.getCause());
            }
            Bitmap joined = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(joined);
            Paint paint = new Paint();
            if (top != null) {
                canvas.drawBitmap(top, 0.0f, 0.0f, paint);
                top.recycle();
            } else {
                // The substitute is the same slice from the nearest existing lower-zoom tile:
                // offy1 as last argument asks for the part below line offy0, -1 for the part above
                // it.
                Bitmap substitute = this.findSubstituteTile(".png", n, n10 - 1, n3, offy0, offy1);
                if (substitute != null) {
                    canvas.drawBitmap(substitute, 0.0f, 0.0f, paint);
                    substitute.recycle();
                }
            }
            if (bottom != null) {
                canvas.drawBitmap(bottom, 0.0f, offy1, paint);
                bottom.recycle();
            } else {
                Bitmap substitute = this.findSubstituteTile(".png", n, n10, n3, offy0, -1);
                if (substitute != null) {
                    canvas.drawBitmap(substitute, 0.0f, offy1, paint);
                    substitute.recycle();
                }
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so quality 0 does not degrade the image.
            joined.compress(Bitmap.CompressFormat.PNG, 0, stream);
            joined.recycle();
            arrby = stream.toByteArray();
        } else if (this.fileName.contains("ya")) {
            // same row lookup on the WGS84 ellipsoid
            double scale = Math.pow(2.0, n3);
            double lat = OfflineTileSource.tileYToLatitude(scale, n2);
            double half = (int)(scale * 256.0) * 0.5;
            double clamped = 89.5;
            if (!(lat > 89.5)) {
                clamped = lat;
            }
            if (clamped < -89.5) {
                clamped = -89.5;
            }
            // Only this constant and the .jpg extension differ from the navionics branch.
            double ecc = Math.sqrt(0.006694478197993292);
            double phi = Math.toRadians(clamped);
            double esin = Math.sin(phi) * ecc;
            double ratio = Math.pow((1.0 - esin) / (esin + 1.0), ecc * 0.5);
            double y1 = (1.0 - Math.log(Math.tan((phi + 1.5707963267948966) * 0.5) * ratio) / 3.141592653589793) * half / 256.0;
            int n11 = (int)y1;
            double d7 = n11;
            int n12 = (int)((y1 - d7) * 256.0);
            int n13 = 256 - n12;
            new BitmapFactory.Options().inPreferredConfig = Bitmap.Config.ARGB_8888;
            Bitmap top = null;
            try {
                File file = new File(this.dirPath + this.tilePath(n, n11 - 1, n3, ".jpg"));
                if (file.exists()) {
                    Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
                    top = Bitmap.createBitmap(bmp, 0, n12, 256, n13);
                    bmp.recycle();
                }
            }
            catch (OutOfMemoryError e5) {
                Log.e("rc", e5.getMessage(), e5.getCause());
            }
            Bitmap bottom = null;
            try {
                File file = new File(this.dirPath + this.tilePath(n, n11, n3, ".jpg"));
                if (file.exists()) {
                    Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
                    bottom = Bitmap.createBitmap(bmp, 0, 0, 256, n12);
                    bmp.recycle();
                }
            }
            catch (OutOfMemoryError e6) {
                Log.e("rc", e6.getMessage(), e6.getCause());
            }
            Bitmap joined = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(joined);
            Paint paint = new Paint();
            if (top != null) {
                canvas.drawBitmap(top, 0.0f, 0.0f, paint);
                top.recycle();
            } else {
                Bitmap substitute = this.findSubstituteTile(".jpg", n, n11 - 1, n3, n12, n13);
                if (substitute != null) {
                    canvas.drawBitmap(substitute, 0.0f, 0.0f, paint);
                    substitute.recycle();
                }
            }
            // The bottom substitute is fetched inside the condition; if both sources miss, the
            // lower offy0 lines stay transparent.
            if (bottom != null || (bottom = this.findSubstituteTile(".jpg", n, n11, n3, n12, -1)) != null) {
                canvas.drawBitmap(bottom, 0.0f, n13, paint);
                bottom.recycle();
            }
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            joined.compress(Bitmap.CompressFormat.PNG, 0, stream);
            joined.recycle();
            arrby = stream.toByteArray();
        } else if (this.fileName.contains("Both") || this.fileName.contains("map") || this.fileName.contains("GoogleTransit") || this.fileName.contains("sat") || this.fileName.contains("land") || this.fileName.contains("bing") || this.fileName.contains("ve")) {
            // These names are read directly by their coordinates, without stitching.
            arrby = this.loadTile(n, n2, n3);
        } else {
            arrby = null;
        }
        if (arrby == null) {
            return TileConstants.NO_TILE;
        }
        return new TileResult(256, arrby, 256);
    }

    /**
     * Tries .jpg, then .png, at the same path; an out-of-memory decode counts as missing. Returns
     * null only when neither a lower nor a higher zoom supplies anything.
     */
    public final byte[] loadTile(int n, int n2, int n3) {
        Bitmap bitmap;
        try {
            String path = this.dirPath + this.tilePath(n, n2, n3, ".jpg");
            if (!new File(path).exists()) {
                File file = new File(path.replace(".jpg", ".png"));
                if (!file.exists()) {
                    bitmap = null;
                } else {
                    path = file.getAbsolutePath();
                    bitmap = BitmapFactory.decodeFile(path);
                }
            } else {
                bitmap = BitmapFactory.decodeFile(path);
            }
        }
        catch (OutOfMemoryError outOfMemoryError) {
            Log.e("rc", outOfMemoryError.getMessage(), outOfMemoryError.getCause());
            bitmap = null;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        if (bitmap == null) {
            // scale up the matching part of a tile from a lower zoom
            double d = n;
            double d4 = n2;
            int n8 = 256;
            int n9 = n;
            int n10 = n2;
            int counter = n3;
            int n11 = counter;
            Bitmap result = null;
            // Each pass moves to the parent one zoom lower: halving the integers gives the parent,
            // the dropped fraction times 256 the offset, n8 the covered side. Example: x 5, y 6 at
            // zoom 3 gives parent (2, 3) at zoom 2, offset (128, 0), side 128, then scaled to 256.
            while (counter > -1) {
                d /= 2.0;
                n9 /= 2;
                d4 /= 2.0;
                n10 /= 2;
                int offY = (int)((d4 - n10) * 256.0);
                int offX = (int)((d - n9) * 256.0);
                n8 /= 2;
                --n11;
                File file = new File(this.dirPath + this.tilePath(n9, n10, n11, ".jpg"));
                if (file.exists()) {
                    Bitmap decoded = BitmapFactory.decodeFile(file.getAbsolutePath());
                    Bitmap part = Bitmap.createBitmap(decoded, offX, offY, n8, n8);
                    result = Bitmap.createScaledBitmap(part, 256, 256, true);
                    part.recycle();
                    decoded.recycle();
                    break;
                }
                --counter;
            }
            // draw the tiles of up to three higher zooms over it, scaled down
            Log.d("rc", "findUpZoom");
            // Zooms n3 to n3+3, capped at 21, are scanned for child tiles in .jpg only; the first
            // zoom with any file is drawn over the lower-zoom result or a new transparent bitmap,
            // then the scan stops.
            int maxZoom = n3 + 3;
            if (maxZoom > 21) {
                maxZoom = 21;
            }
            int zoom = n3;
            while (zoom < maxZoom + 1) {
                double d5 = zoom - n3;
                int side = (int)Math.pow(2.0, d5);
                Log.d("rc", "findUpZoom i = " + zoom);
                int perSide = (int)Math.pow(2.0, d5);
                // Children of (n, n2) start at (n·perSide, n2·perSide). Example: one zoom up,
                // perSide is 2, so tile (3, 5) maps to x 6–7, y 10–11.
                int firstX = n * perSide;
                int firstY = n2 * perSide;
                int count = perSide * perSide;
                File[] files = new File[count];
                int found = 0;
                for (int n21 = 0; n21 < perSide; n21++) {
                    for (int n19 = 0; n19 < perSide; n19++) {
                        Log.d("rc", "fileMap i = " + n21 + " k = " + n19);
                        File file = new File(this.dirPath + this.tilePath(n19 + firstX, n21 + firstY, zoom, ".jpg"));
                        Log.d("rc", StringUtil.builderOf("fileMap fileUp = ").append(file.getPath()).toString());
                        if (file.exists()) {
                            Log.d("rc", StringUtil.builderOf("fileMap fileUp = ").append(file.getName()).append(" exists").toString());
                            files[n21 * perSide + n19] = file;
                            found++;
                        } else {
                            StringBuilder stringBuilder = StringUtil.builderOf("files1 ");
                            int index = n21 * perSide + n19;
                            Log.d("rc", stringBuilder.append(count - index).toString());
                            files[index] = null;
                        }
                    }
                }
                if (found <= 0) {
                    files = null;
                }
                Log.d("rc", StringUtil.builderOf("findUpZoom files == null? ").append(files == null).toString());
                if (files == null) {
                    zoom++;
                    continue;
                }
                // Each child is scaled to 256/side pixels in its cell, 128 one zoom up and 32
                // three up; missing children leave that cell showing the image below.
                int size = 256 / side;
                if (result == null) {
                    result = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
                }
                Canvas canvas = new Canvas(result);
                Paint paint = new Paint();
                for (int row = 0; row < side; row++) {
                    for (int col = 0; col < side; col++) {
                        File file = files[row * side + col];
                        if (file != null) {
                            Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
                            Bitmap scaled = Bitmap.createScaledBitmap(bmp, size, size, true);
                            canvas.drawBitmap(scaled, col * size, row * size, paint);
                            bmp.recycle();
                            scaled.recycle();
                        }
                    }
                }
                break;
            }
            // With nothing at any zoom the stream is closed and null returned, which getTile turns
            // into NO_TILE.
            if (result == null) {
                try {
                    stream.close();
                }
                catch (IOException iOException) {
                    iOException.printStackTrace();
                }
                return null;
            }
            result.compress(Bitmap.CompressFormat.PNG, 0, stream);
            result.recycle();
        } else {
            bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
            bitmap.recycle();
        }
        return stream.toByteArray();
    }

    /**
     * Returns in degrees the spherical Mercator latitude of the bottom edge of row n among d rows:
     * atan(sinh(π(1 − 2(n+1)/d))). Example: d = 1, n = 0 gives about −85.05°.
     */
    public static double tileYToLatitude(double d, int n) {
        double d2 = (n + 1) * 2.0;
        double d3 = 1.0 - d2 / d;
        d2 = 3.141592653589793;
        d = 180.0;
        return Math.atan(Math.sinh(d2 * d3)) * d / d2;
    }

    /**
     * Zoom folders are numbered from 1, and x and y each get a bucket folder of index/1024.
     * Example: tilePath(1500, 2100, 11, ".jpg") is z12/1/x1500/2/y2100.jpg with / as separator.
     */
    public static String tilePath(int n, int n2, int n3, String string) {
        return "z" + (n3 + 1) + File.separator + n / 1024 + File.separator + "x" + n + File.separator + n2 / 1024 + File.separator + "y" + n2 + string;
    }

    /**
     * Walks to ancestors one zoom lower at a time, as loadTile does, and cuts from the first
     * existing one the slice for a tile split at line n4: with n5 == -1 the lines above the cut,
     * scaled to 256 by n4, otherwise those below, scaled to 256 by n5.
     */
    public final Bitmap findSubstituteTile(String string, int n, int n2, int n3, int n4, int n5) {
        int n7 = n4;
        double d = n2;
        int n6 = 256;
        double d1 = n;
        int n11 = n3;
        Bitmap bitmap;
        while (n3 > -1) {
            d1 /= 2.0;
            n /= 2;
            d /= 2.0;
            n2 /= 2;
            int offY = (int)((d - n2) * 256.0);
            n7 /= 2;
            n6 /= 2;
            // Example: n4 = 100 one zoom up gives n6 = 128 and n7 = 50, so the upper slice is 50
            // lines and the lower 78.
            int n12 = n6 - n7;
            --n11;
            File file = new File(this.dirPath + this.tilePath(n, n2, n11, string));
            if (!file.exists()) {
                // Only misses decrement n3 while n11 drops every pass, so the last pass looks in
                // folder z0 and a full miss returns null.
                --n3;
                continue;
            }
            Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath());
            Bitmap part;
            if (n5 == -1) {
                part = Bitmap.createBitmap(bmp, (int)((d1 - n) * 256.0), offY, n6, n7);
                bitmap = Bitmap.createScaledBitmap(part, 256, n4, true);
            } else {
                part = Bitmap.createBitmap(bmp, (int)((d1 - n) * 256.0), offY + n7, n6, n12);
                bitmap = Bitmap.createScaledBitmap(part, 256, n5, true);
            }
            part.recycle();
            bmp.recycle();
            return bitmap;
        }
        return null;
    }
}
