/*
 * Serves map tiles from PNG files stored on the device as zoom/column/row.png below a tiles
 * folder. getTile returns a stored tile directly, scaled down to the target side if it is wider.
 * For zooms below 8 it composes the tile from the zoom 8 tiles it covers, and for zooms above 12
 * it crops the covering zoom 12 tile. Each bitmap returned as a tile passes through encodeTile,
 * which writes it out as PNG bytes and recycles it. Requests that find no usable file return
 * NO_TILE.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class OfflineOsmTileProvider implements TileProvider {

    public final File tilesDir;
    /**
     * Target side in pixels, equal to density * 512, so a density of 2 gives 1024. Stored tiles
     * wider than this are scaled down to it, and composed tiles are drawn at this size.
     */
    public final int TILE_SIDE_CURRENT_DST;

    public OfflineOsmTileProvider(float density) {
        // Uses the default tile folder from TileMath.
        this(density, TileMath.getTilesDirectory());
    }

    /** The same tile folder layout in another folder (PlatformApiTile: the offline satellite areas). */
    public OfflineOsmTileProvider(float density, File tilesDir) {
        TILE_SIDE_CURRENT_DST = (int)(density*256.0F*2.0F);
        this.tilesDir = tilesDir;
        Log.d("oe0", "OfflineOsmTileProvider: TILE_SIDE_CURRENT_DST " + TILE_SIDE_CURRENT_DST);
    }

    @Override
    public final TileResult getTile(int column, int row, int zoomLevel) {
        // A stored file for the exact zoom, column and row always takes priority over the zoom 8
        // and zoom 12 fallbacks.
        final File cachedTile = new File(this.tilesDir, zoomLevel + File.separator + column + File.separator + row + ".png");
        Bitmap bitmap;
        if (cachedTile.exists()) {
            final long l = System.currentTimeMillis();
            bitmap = this.decodeBitmap(cachedTile);
            // decodeBitmap returns null when the file cannot be decoded, and that case counts as
            // no tile.
            if (bitmap == null) {
                return TileProvider.NO_TILE;
            }
            // Only the width is compared, and the scaled result is square; narrower tiles are
            // passed on at their own size.
            if (bitmap.getWidth() > TILE_SIDE_CURRENT_DST) {
                final Bitmap bitmap2 = Bitmap.createScaledBitmap(bitmap, (int)(TILE_SIDE_CURRENT_DST), (int)(TILE_SIDE_CURRENT_DST), false);
                bitmap.recycle();
                bitmap = bitmap2;
            }
            final TileResult encodeTile = this.encodeTile(bitmap);
            Log.d("oe0", "getTile: time " + (System.currentTimeMillis() - l));
            return encodeTile;
        }else{
            if(zoomLevel < 8){
                // Compose the tile from the stored zoom 8 tiles it covers
                final long l = System.currentTimeMillis();
                // Example: zoom 6, column 3, row 1 gives a factor of 4, so zoom 8 columns 12 to 15
                // and rows 4 to 7 are looked up, up to 16 files.
                int zoomDiff = 8 - zoomLevel;
                int factor = (int)Math.pow(2, zoomDiff);
                Map<Point,File> tileFilesToMerge = new HashMap<>();
                int startTileX = column * factor;
                int endTileX = (column+1) * factor - 1;
                int startTileY = row * factor;
                int endTileY = (row+1) * factor - 1;

                for(int x = startTileX; x < (endTileX + 1); x++){
                    for(int y = startTileY; y < (endTileY + 1); y++){
                        File file = new File(this.tilesDir, "8" + File.separator + x + File.separator + y + ".png");
                        if(file.exists()){
                            tileFilesToMerge.put(new Point(x, y), file);
                        }
                    }
                }
                // With none of the covered tiles present there is nothing to draw; if only some
                // exist, the missing squares stay transparent in the new bitmap.
                if(tileFilesToMerge.isEmpty()){
                    return TileProvider.NO_TILE;
                }else{
                    // Each zoom 8 tile fills a square of side TILE_SIDE_CURRENT_DST / factor at
                    // its offset from the first covered tile; with a side of 1024 and a factor of
                    // 4, that square is 256 pixels.
                    int tileSizePartForDraw = TILE_SIDE_CURRENT_DST / factor;
                    Bitmap scaledBitmap = Bitmap.createBitmap((int)(TILE_SIDE_CURRENT_DST), (int)
                            (TILE_SIDE_CURRENT_DST), Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(scaledBitmap);
                    for(Point tilePoint : tileFilesToMerge.keySet()){
                        File tileFile = tileFilesToMerge.get(tilePoint);
                        Bitmap tileBitmap = decodeBitmap(tileFile);
                        int tileX = tilePoint.x-startTileX;
                        int tileY = tilePoint.y-startTileY;
                        canvas.drawBitmap(tileBitmap, new Rect(0, 0, tileBitmap.getWidth(),
                                tileBitmap.getWidth()),
                                new Rect(tileX * tileSizePartForDraw, tileY * tileSizePartForDraw,
                                        (tileX + 1) * tileSizePartForDraw, (tileY + 1) * tileSizePartForDraw), null);
                        tileBitmap.recycle();
                    }
                    TileResult tileResult = encodeTile(scaledBitmap);
                    Log.d("oe0", "getTileFromUpperZoom: time " + (System.currentTimeMillis() - l));
                    return tileResult;
                }
            }else if(zoomLevel > 12){
                // Cut the matching part out of the stored zoom 12 tile
                int zoomDiff = 12 - zoomLevel;
                // Here factor is below 1. Example: zoom 14 gives 0.25, so column 4101 maps to zoom
                // 12 column (int)1025.25 = 1025.
                double factor = Math.pow(2, zoomDiff);
                int netTileX = (int)(column * factor);
                int netTileY = (int)(row * factor);
                File file = new File(this.tilesDir, "12" + File.separator + netTileX + File.separator + netTileY + ".png");
                if(file.exists()){
                    bitmap = decodeBitmap(file);
                    // coeff is the side of the part of the zoom 12 tile that one requested tile
                    // covers: 128 for a 512 pixel tile at factor 0.25. Column 4101 is one step
                    // past 4100, the first column under tile 1025, so the crop starts at x 128.
                    double coeff = bitmap.getWidth() * factor;
                    int tileColumn = (int)(netTileX/factor);
                    int scaledTileX = (int)((column - tileColumn) * coeff);
                    int tileRow = (int)(netTileY/factor);
                    int scaledTileY = (int)((row - tileRow) * coeff);
                    // The side is kept to at least 1 pixel when the zoom gap makes coeff smaller
                    // than that; the crop is encoded without being scaled up.
                    int partTileSide = coeff < 1 ? 1 : (int)coeff;
                    bitmap = Bitmap.createBitmap(bitmap,scaledTileX, scaledTileY, partTileSide,
                            partTileSide);
                    return encodeTile(bitmap);
                }
            }
            // Reached for zooms 8 to 12 with no stored file, and for zooms above 12 whose zoom 12
            // tile is missing.
            return TileProvider.NO_TILE;
        }
    }

    public final TileResult encodeTile(final Bitmap bitmap) {
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument 0 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteArrayOutputStream);
        // The bitmap is recycled here, so callers must not draw or read it after passing it in.
        bitmap.recycle();
        final byte[] byteArray = byteArrayOutputStream.toByteArray();
        try {
            byteArrayOutputStream.close();
        }
        catch (IOException ex) {}
        // The two 256 values stay fixed whatever the pixel size of the encoded bitmap.
        return new TileResult(256, byteArray, 256);
    }

    public Bitmap decodeBitmap(File file){
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

}
