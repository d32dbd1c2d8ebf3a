/*
 * Serves map tiles cut from one large raster image with a BitmapRegionDecoder, keeping each cut
 * tile as a file under dirPath. The constructor derives the image's native zoom and corner pixel
 * offset from its geographic bounds. getTile locks the decoder, and whenever the zoom changes it
 * recomputes scale, offsets and the covered tile range. It then returns a stored tile if its file
 * exists; otherwise it computes a clamped source rectangle, decodes it, pads edge tiles into a
 * transparent bitmap, and saves and returns PNG bytes. The derived fields are shared state that
 * matches only the zoom currently held in zoom.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public final class MapCacherSmart extends MapCacherBase {
    public String tag;
    /**
     * Zoom at which one image pixel is closest to one tile pixel, rounded from the log2 value
     * computed in the constructor.
     */
    public final int maxZoom;
    /**
     * Read as latitude of the image's top-left corner in bounds[0], its left longitude in
     * bounds[3], and its longitude span as bounds[2] minus bounds[3].
     */
    public final double[] bounds;
    public double[] origin;
    /**
     * Set by getTile to the requested zoom right before updateTileParams recomputes scale,
     * offsets, tileSize and tileRange from it.
     */
    public int zoom;
    public int xOffset;
    public int yOffset;
    public double scale;
    public int tileSize;
    public int pixelOffsetX;
    public int pixelOffsetY;
    public int[] tileRange;

    public MapCacherSmart(final Context context, final String path, final BitmapRegionDecoder decoder,
                          String secondaryStorage, final double[] bounds) {
        super(context, path, decoder, secondaryStorage);
        this.tag = MapCacherSmart.class.getSimpleName();
        Log.d(tag, "MapCacherSmart: secondaryStorageS=" + secondaryStorage);
        this.bounds = bounds;
        // Native zoom from pixels per degree. For an 8192-pixel-wide image spanning 1.40625
        // degrees, (8192 / 256) * 360 / 1.40625 = 8192, and log2 of that gives 13.
        double z = Math.log(((double) mapWidth / 256) * 360 / (double) (bounds[2] - bounds[3])) / Math.log(2);
        Log.d(tag, "Z " + z);
        maxZoom = (int) Math.round(z);
        origin = latLonToTile(maxZoom, bounds);
        // The fractional part of the tile coordinate, scaled to 256 pixels, is where the image
        // corner sits inside its first tile; for example, x 1234.25 gives 64.
        xOffset = (int) Math.round((origin[0] - (int) origin[0]) * 256);
        yOffset = (int) Math.round((origin[1] - (int) origin[1]) * 256);
        BundleBuilder.appendAndLog(new StringBuilder("init MAP_HIGHT " + mapHeight + " MAP_WIDTH " + mapWidth
                + " xOffset " + xOffset + " yOffset "), yOffset, tag);
        Log.d(tag, "DIR_PATH =  " + dirPath);
    }

    public static double[] latLonToTile(int zoom, double[] bounds) {
        // Standard Web Mercator tile coordinates with the fraction kept. x maps longitude linearly
        // over 2^zoom tiles, and y uses ln(tan + sec) of the latitude. At zoom 1 the point 0, 0
        // gives (1.0, 1.0).
        final double pow = (int) Math.pow(2, zoom);
        final double[] result = new double[2];
        result[0] = ((bounds[3] + 180) * (pow / 360));
        double lat = bounds[0] * Math.PI / 180;
        double gudermann = Math.log(Math.sqrt(1 + Math.tan(lat) * Math.tan(lat)) + Math.tan(lat));
        result[1] = (1 - gudermann / Math.PI) * pow / 2;
        return result;
    }


    public final void updateTileParams() {
        final int imageWidth = mapWidth;
        final int imageHeight = mapHeight;
        // Image pixels per tile pixel. Two zooms below maxZoom it is 4, so one 256-pixel tile
        // covers tileSize 1024 image pixels, and the image spans a quarter of its width in tile
        // pixels.
        scale = Math.pow(2, maxZoom - zoom);
        final int width = (int) (imageWidth / scale);//< original image stretched
        final int hight = (int) (imageHeight / scale);// original image stretched

        tileSize = (int) (256 * scale);//< pictured tile size
        origin = latLonToTile(zoom, bounds);//< precise tile number (index)
        xOffset = (int) Math.round((origin[0] - (int) origin[0]) * 256);//< pixel offset x
        yOffset = (int) Math.round((origin[1] - (int) origin[1]) * 256);//< pixel offset y
        pixelOffsetX = (int) (xOffset * scale);//< stretched
        pixelOffsetY = (int) (yOffset * scale);// stretched
        tileRange = new int[4];//< tile index range covered by the image: minX, maxX, minY, maxY
        tileRange[0] = (int) origin[0];
        // The last tile index counts the image plus the corner offset. For width 2048 and xOffset
        // 64, ceil(2112 / 256) = 9 tiles, from tileRange[0] to tileRange[0] + 8.
        tileRange[1] = tileRange[0] + (int) Math.ceil(((double) (width + xOffset)) / 256) - 1;
        tileRange[2] = (int) origin[1];
        tileRange[3] = tileRange[2] + (int) Math.ceil(((double) (hight + yOffset)) / 256) - 1;
        // At or below maxZoom the decoder downsamples by scale, so a 1024-pixel region at scale 4
        // decodes to 256 pixels. Above maxZoom, scale is below 1 and no sampling is applied.
        if (scale >= 1) {
            options.inSampleSize = (int) scale;
        } else {
            options.inSampleSize = 1;
        }
    }

    /**
     * Returns the tile as PNG bytes, taken from the cache or cut from the map image,
     * or null when the tile lies outside the map.
     */
    @Override
    public byte[] getTile(int zoom, int x, int y) {
        // Locking on the decoder serialises calls, because getTile rewrites zoom and every derived
        // field before using them.
        synchronized (decoder) {
            Log.d(tag, "getTile start");

            if (this.zoom != zoom) {
                this.zoom = zoom;
                updateTileParams();
            }
            //получаем файл
            File file = new File(dirPath + File.separator + MapCacherBase.tileFileName(x, y, zoom, ".jpg"));
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // A stored tile is decoded and recompressed to PNG; the quality argument 0 is ignored
            // because PNG is lossless.
            if (file.exists()) {//если карта сохранена
                Bitmap b = BitmapFactory.decodeFile(file.getPath());
                b.compress(Bitmap.CompressFormat.PNG, 0, stream);
                b.recycle();
                final byte[] buf = stream.toByteArray();
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return buf;
            } else {//если карта не сохранена - рисуем
                // Tiles outside the image's tile range, or whose region fails to decode, fall
                // through and return null. Only freshly cut tiles are written to file.
                if ((x >= tileRange[0]) && (x <= tileRange[1])
                        && (y >= tileRange[2]) && (y <= tileRange[3])) {
                    final Bitmap b = decodeTile(computeSourceRect(x, y, pixelOffsetX, pixelOffsetY, tileSize, tileRange), options);
                    if (b != null) {
                        b.compress(Bitmap.CompressFormat.PNG, 0, stream);
                        b.recycle();
                        byte[] buf = stream.toByteArray();
                        try {
                            stream.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        MapCacherBase.writeToFile(file, buf);
                        return buf;
                    }
                }
            }
            try {
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }// synchronize
        return null;
    }

    public final Rect computeSourceRect(int x, int y, int pixelOffsetX,
                                        int pixelOffsetY, int tileSize, int[] tileRange) {
        int x_n = x - tileRange[0];
        int y_n = y - tileRange[2];
        // Tile edges in image pixels are the tile index relative to the first tile, times
        // tileSize, minus the scaled corner offset. With tileSize 1024 and pixelOffsetX 256, the
        // first tile gives -256, clamped to a span from 0 to 768.
        final int fillX = x_n * tileSize - pixelOffsetX;
        final int fillY = y_n * tileSize - pixelOffsetY;

        // Every edge is clamped into 0 to mapWidth or mapHeight, so edge tiles yield a smaller
        // rectangle that decodeTile then pads.
        int rightFill = fillX + tileSize;
        if (rightFill < 0) {
            rightFill = 0;
        } else {
            if (rightFill > mapWidth) {
                rightFill = mapWidth;
            }
        }
        int bottomFill = fillY + tileSize;
        if (bottomFill < 0) {
            bottomFill = 0;
        } else if (bottomFill > mapHeight) {
            bottomFill = mapHeight;
        }
        int leftFill;
        if (fillX < 0) { //первая клетка
            leftFill = 0;
        } else {
            if (fillX > mapWidth) {// последняя клетка
                leftFill = mapWidth;
            } else {
                leftFill = fillX;
            }
        }
        int topFill;
        if (fillY < 0) {
            topFill = 0;
        } else {
            if (fillY > mapHeight) {// последняя клетка
                topFill = mapHeight;
            } else {
                topFill = fillY;
            }
        }

        Rect fillRect = new Rect(leftFill, topFill, rightFill, bottomFill);
        Log.d(tag, "fillRect " + leftFill + " " + topFill + " " + rightFill + " " + bottomFill);
        return fillRect;
    }

    public final Bitmap decodeTile(Rect fillRect, BitmapFactory.Options options) {

        // A rectangle that is tileSize on both sides lies wholly inside the image and is decoded
        // directly, downsampled by options.
        if (fillRect.width() == tileSize && fillRect.height() == tileSize) {// не трогаем
            return decoder.decodeRegion(fillRect, options);
        } else {
            final Bitmap b;
            // Partial tiles get a transparent ARGB_8888 canvas. It is 256 pixels up to maxZoom,
            // otherwise scale * 256 image pixels, which is 128 one zoom past maxZoom.
            if (zoom > maxZoom) {
                // config ARGB_8888 for transparent background and pngs
                final int s = (int) (scale * 256);
                b = Bitmap.createBitmap(s, s, Bitmap.Config.ARGB_8888);
            } else {
                b = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
            }
            // A left or top edge clamped to 0 means the image starts inside this tile, so the
            // region is drawn shifted by the corner offset on that axis. Rectangles clipped only
            // on the right or bottom are drawn at 0 and leave the rest transparent.
            Canvas c = new Canvas(b);
            Paint paint = new Paint();
            // Past maxZoom the canvas is in image pixels, so the offsets are the scaled ones.
            final int ox = zoom > maxZoom ? pixelOffsetX : xOffset;
            final int oy = zoom > maxZoom ? pixelOffsetY : yOffset;
            // проверяем какие границы уменьшаются
            if (fillRect.left == 0) {  // если левая граница уменьшена
                if (fillRect.top == 0) {
                    c.drawBitmap(decoder.decodeRegion(fillRect, options), ox, oy, paint); //тип 4 пересечение верхнего и левого углов
                } else {
                    c.drawBitmap(decoder.decodeRegion(fillRect, options), ox, 0, paint); //тип 3 контакт только левой границы
                }
            } else {      // если правая или нижняя границы уменьшены
                if (fillRect.top == 0) {
                    c.drawBitmap(decoder.decodeRegion(fillRect, options), 0, oy, paint); //тип 2 контакт верхней границы
                } else {
                    c.drawBitmap(decoder.decodeRegion(fillRect, options), 0, 0, paint);
                }
            }
            return b;
        }

    }
}
