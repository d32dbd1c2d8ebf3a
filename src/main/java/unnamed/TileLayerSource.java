package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;

/**
 * Web tiles from an OZF image: the scale nearest the tile's resolution is read in 64 px pieces
 * and warped onto the tile through the .map georeference.
 */
public final class TileLayerSource implements TileProvider {
    public final OzfTileMap source;
    public final MapFile map;
    public final MapBounds mapBounds = new MapBounds();
    public final int tileSide;

    public TileLayerSource(OzfTileMap source, MapFile map, float density) {
        this.source = source;
        this.map = map;
        tileSide = density >= 2f ? 512 : 256;
        BoundingBox b = map.getBounds();
        mapBounds.south = b.minLat;
        mapBounds.north = b.maxLat;
        mapBounds.west = b.minLng;
        mapBounds.east = b.maxLng;
    }

    @Override
    public TileResult getTile(int x, int y, int zoom) {
        double n = Math.pow(2, zoom);
        MapBounds t = new MapBounds();
        t.west = x / n * 360 - 180;
        t.east = (x + 1) / n * 360 - 180;
        t.north = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / n))));
        t.south = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (y + 1) / n))));
        if (!t.intersects(mapBounds)) return NO_TILE;
        double[][] lls = {{t.north, t.west}, {t.north, t.east}, {t.south, t.east}, {t.south, t.west}};
        float[] src = new float[8];
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        int[] px = new int[2];
        for (int i = 0; i < 4; i++) {
            map.getTileCoords(lls[i][0], lls[i][1], px);
            src[2 * i] = px[0];
            src[2 * i + 1] = px[1];
            minX = Math.min(minX, px[0]);
            maxX = Math.max(maxX, px[0]);
            minY = Math.min(minY, px[1]);
            maxY = Math.max(maxY, px[1]);
        }
        double span = Math.max(maxX - minX, maxY - minY);
        if (span <= 0) return NO_TILE;
        Bitmap out = Bitmap.createBitmap(tileSide, tileSide, Bitmap.Config.ARGB_8888);
        boolean drawn = false;
        synchronized (source) {
            double scale = Math.min(1.0, tileSide / span);
            source.setZoom(scale);
            double step = 64 * source.factor;
            int tx0 = (int) Math.floor(Math.max(0, minX) * scale / step), tx1 = (int) Math.floor(maxX * scale / step);
            int ty0 = (int) Math.floor(Math.max(0, minY) * scale / step), ty1 = (int) Math.floor(maxY * scale / step);
            tx1 = Math.min(tx1, source.getTilesX() - 1);
            ty1 = Math.min(ty1, source.getTilesY() - 1);
            if (tx1 < tx0 || ty1 < ty0 || (long) (tx1 - tx0 + 1) * (ty1 - ty0 + 1) > 1024) return NO_TILE;
            float[] dst = {0, 0, tileSide, 0, tileSide, tileSide, 0, tileSide};
            for (int i = 0; i < 8; i++) src[i] *= scale;
            Matrix m = new Matrix();
            if (!m.setPolyToPoly(src, 0, dst, 0, 4)) return NO_TILE;
            Canvas canvas = new Canvas(out);
            for (int ty = ty0; ty <= ty1; ty++) {
                for (int tx = tx0; tx <= tx1; tx++) {
                    Bitmap piece = source.getTile(tx, ty);
                    if (piece == null) continue;
                    Matrix pm = new Matrix();
                    pm.setTranslate((float) (tx * step), (float) (ty * step));
                    pm.postConcat(m);
                    canvas.drawBitmap(piece, pm, null);
                    piece.recycle();
                    drawn = true;
                }
            }
        }
        if (!drawn) {
            out.recycle();
            return NO_TILE;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        out.compress(Bitmap.CompressFormat.PNG, 0, bytes);
        out.recycle();
        return new TileResult(tileSide, bytes.toByteArray(), tileSide);
    }
}
