/*
 * Serves map tiles from an SQLite tile file opened read-only, with a writable per-file database in
 * the cache directory read as a fallback. The constructor opens both databases, reads zoom limits
 * and bounds from the metadata table, and probes one tile to learn the tile side. On dense screens
 * it enables upscaling, where each output tile is assembled from four source tiles one zoom
 * deeper. getTile returns a stored tile when one exists. Otherwise, for tiles overlapping the
 * bounds, it synthesises one by cropping an ancestor tile and/or shrinking descendant tiles,
 * layering the descendants over the ancestor. Every stored blob passes through decrypt, and close
 * releases both databases.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.pellafen.susanin.App;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public final class OfflineTileProvider implements TileProvider, Closeable {
    public static final String TAG = OfflineTileProvider.class.getSimpleName();

    /**
     * Checked for existence on every getTile call; a missing file yields NO_TILE even while the
     * databases are still open.
     */
    public final File file;

    /**
     * Null when encryption was not requested or the cipher could not be built; decrypt then
     * returns blobs unchanged.
     */
    public CipherStore cipher;

    /**
     * Stays null if opening failed and is nulled by close; isDatabaseAvailable checks both.
     */
    public SQLiteDatabase tilesDatabase;

    /**
     * Null if its folder could not be made or opening failed.
     */
    public SQLiteDatabase cacheDatabase;

    /**
     * The sentinel stays when metadata lacks minzoom or maxzoom; an unset maxZoom makes
     * getTileFromUpperZoom query the deepest stored zoom instead.
     */
    public int minZoom = Integer.MIN_VALUE;

    public int maxZoom = Integer.MAX_VALUE;

    /**
     * Null when metadata has no bounds row, in which case every tile counts as inside the map.
     */
    public LatLngBounds bounds;

    /**
     * Pixel width of the first stored tile, or 256 when it could not be probed.
     */
    public final int tileSize;
    public final boolean upscaleEnabled;

    /**
     * Is 1 when upscaling, so a request at zoom z reads source zoom z + 1 and each output tile
     * covers four source tiles.
     */
    public final int zoomOffset;

    public OfflineTileProvider(File file, float density, boolean useCipher) {
        this.file = file;

        CipherStore cipher = null;
        // Any cipher setup failure is swallowed, leaving tiles to be read undecrypted.
        if (useCipher) {
            try {
                cipher = new CipherStore(App.instance);
            } catch (NoSuchPaddingException | NoSuchAlgorithmException | InvalidKeySpecException | InvalidAlgorithmParameterException | InvalidKeyException ignored) {}
        }
        this.cipher = cipher;

        try {
            tilesDatabase = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);

            // Slashes become underscores so each source path maps to one flat cache name, e.g.
            // /maps/a.mbtiles becomes _maps_a.mbtiles.
            File cacheFile = new File(App.instance.getCacheDir(),"tiles_cache/" + file.getPath().replaceAll("/", "_"));
            if ((cacheFile.getParentFile() != null && cacheFile.getParentFile().exists()) || cacheFile.getParentFile().mkdirs()) {
                cacheDatabase = SQLiteDatabase.openOrCreateDatabase(cacheFile, null);
                cacheDatabase.execSQL("create table if not exists tiles ("
                        + "id integer primary key autoincrement,"
                        + "tile_column int,"
                        + "tile_row int,"
                        + "zoom_level int,"
                        + "tile_data blob"
                        + ");");
                cacheDatabase.execSQL("create table if not exists metadata (name text, value text);");
            }
        } catch (Exception ex) {
            Log.e(TAG, "MapBoxOfflineTileProvider: ", ex);
        }

        // Both read the metadata table, so they need tilesDatabase opened above; the tile side
        // probe below needs it too.
        calculateZoomConstraints();
        calculateBounds();

        int tileSideFromMap = isDatabaseAvailable() ? getTileSideFromMap() : 0;
        Log.d(TAG, "getTileSideFromMap: tileSide " + tileSideFromMap);
        this.tileSize = tileSideFromMap == 0 ? 256 : tileSideFromMap;

        // Upscaling applies only to tiles under 512 px on screens of density 2 or more; e.g. 256
        // px tiles at density 3 give upscaleEnabled true and zoomOffset 1, while 512 px tiles
        // never upscale.
        boolean upscaleEnabled = this.tileSize < 512 && (density >= 2f);
        this.upscaleEnabled = upscaleEnabled;
        this.zoomOffset = upscaleEnabled ? 1 : 0;
    }

    public final void calculateBounds() {
        if (isDatabaseAvailable()) {
            Log.d(TAG, "calculateBounds: isDatabaseAvailable");
            Cursor c = tilesDatabase.query("metadata",
                    new String[] { "value" },
                    "name = ?",
                    new String[] { "bounds" },
                    null, null, null);

            // The moveToFirst inside this log call is the only one that positions the cursor, so
            // the isAfterLast check below depends on it.
            Log.d(TAG, "calculateBounds: c.moveToFirst()" + c.moveToFirst());

            if (!c.isAfterLast()) {// if there are bounds in tiles.db
                Log.d(TAG, "calculateBounds: !c.isAfterLast()");
                String b = c.getString(0);
                // The value is split as minLon, minLat, maxLon, maxLat; e.g. "30.1, 59.8, 30.5,
                // 60.1" gives southwest (59.8, 30.1) and northeast (60.1, 30.5).
                String[] sb = b.split(",\\s*");
                double minLon = Double.parseDouble(sb[0]);
                double minLat = Double.parseDouble(sb[1]);
                double maxLon = Double.parseDouble(sb[2]);
                double maxLat = Double.parseDouble(sb[3]);
                LatLng northeast = new LatLng(maxLat, maxLon);
                LatLng southwest = new LatLng(minLat, minLon);
                bounds = new LatLngBounds(southwest, northeast);
            }
            c.close();
        } else {
            Log.d(TAG, "calculateBounds: !isDatabaseAvailable");
        }
    }

    public final void calculateZoomConstraints() {
        if (isDatabaseAvailable()) {
            Cursor c;
            c = tilesDatabase.query("metadata",
                    new String[]{"value"},
                    "name = ?",
                    new String[]{"minzoom"},
                    null, null, null);
            // Each limit keeps its sentinel when its row is absent; getInt reads the text value as
            // a number.
            c.moveToFirst();
            if (!c.isAfterLast()) {
                minZoom = c.getInt(0);
            }
            c.close();

            c = tilesDatabase.query("metadata",
                    new String[]{"value"},
                    "name = ?",
                    new String[]{"maxzoom"},
                    null, null, null);
            c.moveToFirst();
            if (!c.isAfterLast()) {
                maxZoom = c.getInt(0);
            }
            c.close();
        }
        Log.d(TAG, "calculateZoomConstraints: mMinimumZoom " + minZoom + " mMaximumZoom " + maxZoom);
    }

    public static final String[] TILE_COLUMNS = new String[]{"tile_row","tile_column"};
    /**
     * Builds the tile at (x, y, z) by scaling down stored tiles from deeper zooms, level by level,
     * and returns PNG bytes, or null when nothing was drawn.
     */
    public final byte[] getTileFromUpperZoom(int x, int y, int z) {
        Log.d(TAG, "getTileFromUpperZoom2: " + x + " " + y + " " + z);
        // The canvas side is 512 when upscaling and the probed tile size otherwise.
        int scaleFactor = upscaleEnabled ? 512 : tileSize;
        Bitmap b = Bitmap.createBitmap(scaleFactor, scaleFactor, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);

        int numChildren = 0;
        HashSet<TileCoordinate> last = null;

        // With no maxzoom metadata, the deepest stored zoom bounds the search; MIN_VALUE from an
        // empty table makes the loop run zero times.
        int topZoom = maxZoom != Integer.MAX_VALUE ? maxZoom : getMaxStoredZoom();
        theLoop:
        for (int i = z + 1; i <= topZoom; i++) {
            int dif = i - z;
            // denominator is how many source tiles span one output tile per side; e.g. z 3, i 5,
            // no upscale gives 2^2 = 4, so each child is drawn at 256 / 4 = 64 px.
            int denominator = (int) Math.pow(2, dif + zoomOffset); // cause we upscale original tiles by 2
            float imageScaleFactor = scaleFactor / (float) denominator;
            HashSet<TileCoordinate> temp = new HashSet<>();
            List<int[]> tiles = null;

            int deltaZ = i + zoomOffset;
            // deltaX equals denominator, and the children span columns x*deltaX to (x+1)*deltaX -
            // 1; e.g. x 2 with deltaX 4 gives columns 8 to 11, and the row bounds are then
            // converted with OfflineUtils.flipY.
            int deltaX = (int)Math.pow(2, deltaZ - z);
            int minX = x*deltaX;
            int maxX = (x+1)*deltaX - 1;
            int minY = y*deltaX;
            int maxY = (y+1)*deltaX - 1;
            maxY = OfflineUtils.flipY(maxY, deltaZ);
            minY = OfflineUtils.flipY(minY, deltaZ);

            String where = "tile_row BETWEEN ? AND ?" +
                    " AND tile_column BETWEEN ? AND ?" +
                    " AND zoom_level = ?";

            Cursor c2 = tilesDatabase.query("tiles",
                    TILE_COLUMNS,
                    where,
                    new String[] {
                            String.valueOf(maxY), String.valueOf(minY), // attention to order for y
                            String.valueOf(minX), String.valueOf(maxX),
                            String.valueOf(deltaZ)
                    },
                    null, null, null);

            if (c2.moveToFirst()) {
                tiles = new ArrayList<>();
                int columnRow = c2.getColumnIndex("tile_row");
                int columnColumn = c2.getColumnIndex("tile_column");
                do {
                    tiles.add(new int[] {c2.getInt(columnRow),c2.getInt(columnColumn)});
                } while (c2.moveToNext());
            }
            c2.close();
            if (tiles != null) {
                for (int[] tile : tiles) {
                    int tileX = tile[1];
                    int tileY = tile[0];
                    // Example: at source zoom 3, stored row 1 becomes 8 - 1 - 1 = 6.
                    tileY = (int) (Math.pow(2, i + zoomOffset) - tileY - 1); // осевое отражение, MBTiles use TMS, not xyz
                    // A child whose parent was found at the previous level is already painted by
                    // that parent, so it is only recorded as covered.
                    if (last != null && last.contains(new TileCoordinate(tileX / 2, tileY / 2))) {
                        temp.add(new TileCoordinate(tileX, tileY));
                        continue;
                    }
                    // A non-null result marks the child as covered even when it is empty; only
                    // non-empty data is drawn.
                    byte[] tileData = getStoredTile(tileX, tileY, i + zoomOffset);
                    if (tileData != null) {
                        temp.add(new TileCoordinate(tileX, tileY));
                        if (tileData.length > 0) {
                            BitmapFactory.Options opts = new BitmapFactory.Options();
                            // Decoding at 1/denominator size shrinks a 256 px child to 64 px when
                            // denominator is 4, matching its slot.
                            opts.inSampleSize = denominator;
                            Bitmap bp = BitmapFactory.decodeByteArray(tileData, 0, tileData.length, opts);
                            // The child's offset within the parent's grid is multiplied by the
                            // slot size; e.g. tileX 10 under x 2 with denominator 4 lands at (10 -
                            // 8) * 64 = 128 px.
                            c.drawBitmap(bp, (tileX - (x * denominator)) * imageScaleFactor, (tileY - (y * denominator)) * imageScaleFactor, null);
                            numChildren++;
                            bp.recycle();
                        }
                    }
                }
            }
            // Stops once this level fills all denominator² slots, counting children covered by
            // their parents; e.g. 16 slots for denominator 4.
            if (temp.size() >= (denominator * denominator)) { // no more higher tiles needed
                break theLoop;
            }
            // Carries this level's coverage forward so the next level can skip the children of
            // found tiles.
            last = temp;
        }

        // only draw if we found higher-zoom tiles
        if (numChildren > 0) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            b.compress(Bitmap.CompressFormat.PNG, 0, stream);
            b.recycle();
            return stream.toByteArray();
        }
        b.recycle();
        return null;
    }

    /**
     * Finds the nearest stored ancestor of (x, y, z) and crops the part of it that covers this
     * tile, returning PNG bytes or null.
     */
    public final byte[] getTileFromLowerZoom(int x, int y, int z) {
        Log.d(TAG, "getTileFromLoverZoom: ");
        // When upscaling at the top zoom, the ancestor search is skipped and (x, y, z) is read
        // from either database.
        if (upscaleEnabled && z == maxZoom) {
            return getTileFromAnyDatabase(x, y, z);
        } else {
            byte[] tileData = null;
            int loopZoom = z - 1;
            int loopX = x;
            int loopY = y;
            int nextLoopX;
            int nextLoopY;
            // Walks up one zoom at a time, halving the coordinates, until a stored tile appears or
            // the zoom drops below max(minZoom, 0); e.g. (13, 6, 5) checks (6, 3, 4), then (3, 1,
            // 3).
            while (loopZoom >= Math.max(minZoom, 0)) {
                nextLoopX = loopX / 2;
                nextLoopY = loopY / 2;
                tileData = getStoredTile(nextLoopX, nextLoopY, loopZoom);
                if (tileData != null) {
                    break;
                } else {
                    loopX = nextLoopX;
                    loopY = nextLoopY;
                    loopZoom--;
                }
            }
            // An empty ancestor ends the search without a tile, so null is returned.
            if (tileData != null && tileData.length > 0) {
                // Continuing (13, 6, 5) with a 256 px ancestor at zoom 3: the factor is 0.25, the
                // crop side 64 and the ancestor (3, 1); the offsets are 13 - 12 = 1 and 6 - 4 = 2,
                // so the crop starts at (64, 128).
                double referenceZoomFactor = Math.pow(2, loopZoom - z);
                Bitmap bitmap = BitmapFactory.decodeByteArray(tileData, 0, tileData.length);
                double offsetCoordinateFactor = (bitmap.getWidth() * referenceZoomFactor);

                int referenceTileByZoomX = (int) (x * referenceZoomFactor); // ref tile for loverZoom
                int referenceTileByZoomY = (int) (y * referenceZoomFactor);

                double deltaX = x - (int) (referenceTileByZoomX / referenceZoomFactor);
                double deltaY = y - (int) (referenceTileByZoomY / referenceZoomFactor);

                int leftX = (int) (offsetCoordinateFactor * deltaX);

                int topY = (int) (offsetCoordinateFactor * deltaY);

                // The crop is at least 1 px wide, since a 256 px tile nine levels up would give
                // 0.5. The crop is not scaled back up here.
                int width = offsetCoordinateFactor < 1 ? 1  : (int) offsetCoordinateFactor;
                Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, leftX, topY, width, width );
                bitmap.recycle();

                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                resizeBitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
                resizeBitmap.recycle();

                return stream.toByteArray();
            }
        }
        return null;
    }

    public final boolean isDatabaseAvailable() {
        return tilesDatabase != null && tilesDatabase.isOpen();
    }

    /**
     * Returns a stored tile when one is present; otherwise, for a tile overlapping the map bounds,
     * it synthesises one from ancestors, descendants or both.
     */
    @Override
    public final TileResult getTile(int x, int y, int z) {
        Log.d(TAG, "getTile: " + x + " " + y + " " + z);
        if (file == null || !file.exists()) {
            return TileProvider.NO_TILE;
        }
        byte[] tileData = getStoredTile(x, y, z);

        if (tileData != null) { // we got image
            // A zero-length stored blob marks a blank tile, so no substitute is built.
            if (tileData.length == 0) {
                Log.d(TAG, "getTile: tileData != null 1");
                return TileProvider.NO_TILE; // empty tile -> real no-image
            }
            Log.d(TAG, "getTile: tileData != null 2");
            return new TileResult(256, tileData, 256);
        }

        Log.d(TAG, "getTile: tileData == null");

        // 2^z tiles span each axis; the code takes o1 as the north-west corner and o2 as the
        // south-east corner, each as latitude then longitude.
        int numOfXTiles = (int)Math.pow(2, z);
        float[] o1 = TileMath.tileToLatLng(x, y, numOfXTiles);
        float[] o2 = TileMath.tileToLatLng(x + 1, y + 1, numOfXTiles);
        LatLng ne = new LatLng(o1[0], o2[1]);
        LatLng sw = new LatLng(o2[0], o1[1]);

        // With no bounds, or bounds equal to this tile, the overlap tests are skipped.
        boolean isTileInsideMapBounds = bounds == null || (bounds.northeast.equals(ne) && bounds.southwest.equals(sw));

        if (!isTileInsideMapBounds) {
            // A tile and bounds that share no latitude range or no longitude range are disjoint.
            if ((bounds.southwest.latitude >= ne.latitude) || (bounds.northeast.latitude <= sw.latitude)
                    || (bounds.southwest.longitude >= ne.longitude) || (bounds.northeast.longitude <= sw.longitude)) {
                isTileInsideMapBounds = false;
            } else {
                // Otherwise the tile counts as inside if any tile corner lies in the bounds or any
                // bounds corner lies in the tile; an overlap where neither holds still yields
                // NO_TILE.
                isTileInsideMapBounds = bounds.contains(ne) || bounds.contains(sw) || bounds.contains(new LatLng(o1[0], o1[1]))
                        || bounds.contains(new LatLng(o2[0], o2[1]));

                // map bounds may lie entirely inside the tile
                if (!isTileInsideMapBounds) {
                    LatLngBounds tileBounds = new LatLngBounds(sw, ne);
                    if (tileBounds.contains(bounds.southwest) || tileBounds.contains(bounds.northeast)
                            || tileBounds.contains(new LatLng(bounds.northeast.latitude, bounds.southwest.longitude))
                            || tileBounds.contains(new LatLng(bounds.southwest.latitude, bounds.northeast.longitude)))
                        isTileInsideMapBounds = true;
                }
            }
        }
        if (isTileInsideMapBounds) {
            // Below the stored range only descendants can help; e.g. minZoom 10 with upscaling
            // makes z 8 read source zoom 9, which is below 10.
            if (z + zoomOffset < minZoom) {
                byte[] tileForUpperZoom = getTileFromUpperZoom(x, y, z);
                return toTileResult(tileForUpperZoom);
            }
            // Above the stored range only ancestors can help.
            if (z + zoomOffset > maxZoom) {
                byte[] tileForLowerZoom = getTileFromLowerZoom(x, y, z);
                return toTileResult(tileForLowerZoom);
            }

            // Inside the range, a missing tile gets both, with descendant detail drawn over the
            // cropped ancestor.
            byte[] tileFromLowerZoom = getTileFromLowerZoom(x, y, z);
            byte[] tileFromUpperZoom = getTileFromUpperZoom(x, y, z);
            if (tileFromLowerZoom != null && tileFromUpperZoom != null) {
                int finalSide = upscaleEnabled ? 512 : tileSize;
                Bitmap b = Bitmap.createBitmap(finalSide, finalSide, Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                Bitmap background = BitmapFactory.decodeByteArray(tileFromLowerZoom, 0, tileFromLowerZoom.length);
                // An ancestor crop smaller than the canvas is stretched to fill it, e.g. a 64 px
                // crop to 256 px.
                if (background.getWidth() < finalSide) {
                    c.drawBitmap(background, new Rect(0, 0, background.getWidth(), background.getHeight()),
                            new Rect(0,0,finalSide,finalSide), null);
                } else
                    c.drawBitmap(background, 0,0,null);

                background.recycle();
                Bitmap foreground = BitmapFactory.decodeByteArray(tileFromUpperZoom, 0, tileFromUpperZoom.length);
                c.drawBitmap(foreground, 0, 0, null);
                foreground.recycle();
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                b.compress(Bitmap.CompressFormat.PNG, 0, stream);
                b.recycle();
                return toTileResult(stream.toByteArray());
            } else {
                // A single available layer is returned as it is; if neither exists, the result is
                // NO_TILE.
                if (tileFromLowerZoom != null)
                    return toTileResult(tileFromLowerZoom);
                else if (tileFromUpperZoom != null)
                    return toTileResult(tileFromUpperZoom);
                else
                    return toTileResult(null);
            }
        }
        Log.d(TAG, "getTile: isTileInsideMapBounds false");
        return TileProvider.NO_TILE;
    }

    /**
     * Null or empty data maps to NO_TILE.
     */
    public static TileResult toTileResult(byte[] data) {
        return data != null && data.length != 0
                ? new TileResult(256, data, 256)
                : TileProvider.NO_TILE;
    }

    @Override
    public final void close() {
        // The fields are nulled so that isDatabaseAvailable turns false and a second close does
        // nothing.
        if (tilesDatabase != null) {
            tilesDatabase.close();
            tilesDatabase = null;
        }
        if (cacheDatabase != null) {
            cacheDatabase.close();
            cacheDatabase = null;
        }
    }

    /**
     * Returns null for null input, and the input unchanged when there is no cipher or doFinal
     * rejects the padding or block size.
     */
    public final byte[] decrypt(byte[] bytes) {
        if (cipher != null && bytes != null) {
            try {
                // A Cipher keeps state between calls, so doFinal is serialised on the store
                // object.
                synchronized (cipher) {
                    return ((Cipher) cipher.store).doFinal(bytes);
                }
            } catch (BadPaddingException | IllegalBlockSizeException ignored) {}
        }
        return bytes;
    }

    /**
     * Reads one tile blob and decodes only its bounds, so no pixels are allocated; returns 0 when
     * the table has no rows.
     */
    private int getTileSideFromMap(){
        int tileSide = 0;
        Cursor c = tilesDatabase.query("tiles", new String[]{"tile_data"}, null, null, null, null, null, String.valueOf(1));
        if (c.moveToFirst()) {
            byte[] b = decrypt(c.getBlob(0));
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(b, 0, b.length, options);
            tileSide = options.outWidth;
        }
        c.close();
        return tileSide;
    }

    /**
     * Returns Integer.MIN_VALUE when the tiles table is empty, since MAX then yields NULL.
     */
    private int getMaxStoredZoom() {
        int zoom = Integer.MIN_VALUE;
        Cursor c = tilesDatabase.rawQuery("SELECT MAX(zoom_level) FROM tiles", null);
        if (c.moveToFirst() && !c.isNull(0)) {
            zoom = c.getInt(0);
        }
        c.close();
        return zoom;
    }

    /**
     * The source database is tried only within the stored zoom range; out of range or on a miss,
     * the cache database answers.
     */
    public final byte[] getTileFromAnyDatabase(int x, int y, int z) {
        if (isDatabaseAvailable() && z <= maxZoom && z >= minZoom) {
            byte[] tileData = decrypt(OfflineUtils.readTile(tilesDatabase, x, y, z));

            if (tileData != null) {
                return tileData;
            }
        }
        // No tile
        return decrypt(OfflineUtils.readTile(cacheDatabase, x, y, z));
    }

    /**
     * Without upscaling, this reads (x, y, z) from either database. With upscaling, a cached tile
     * is used first; otherwise the four children at z + 1 are read from the source database and
     * drawn as 256 px quarters of a 512 px tile, and null is returned when none of them exists.
     */
    public final byte[] getStoredTile(int x, int y, int z) {
        if (upscaleEnabled) {
            byte[] upscaledTile = decrypt(OfflineUtils.readTile(cacheDatabase, x, y, z));
            if (upscaledTile == null) {
                byte[][] tiles = new byte[4][];
                int x2 = x*2;
                int y2 = y*2;
                int z2 = z+1;

                tiles[0] = decrypt(OfflineUtils.readTile(tilesDatabase, x2, y2, z2));
                tiles[1] = decrypt(OfflineUtils.readTile(tilesDatabase, x2, y2 + 1, z2));
                tiles[2] = decrypt(OfflineUtils.readTile(tilesDatabase, x2 + 1, y2, z2));
                tiles[3] = decrypt(OfflineUtils.readTile(tilesDatabase, x2 + 1, y2 + 1, z2));

                if (tiles[0] != null || tiles[1] != null || tiles[2] != null || tiles[3] != null) {
                    Bitmap upscaled = Bitmap.createBitmap(512,512, Bitmap.Config.ARGB_8888);
                    Canvas c = new Canvas(upscaled);

                    int i = 0;
                    // j is the horizontal offset and k the vertical one, so index 1 (row y2 + 1)
                    // goes bottom-left and index 2 (column x2 + 1) goes top-right.
                    for (int j = 0; j <= 256; j += 256) {
                        for (int k = 0; k <= 256; k += 256) {
                            byte[] tile = tiles[i];
                            if (tile != null && tile.length > 0) {
                                Bitmap part = BitmapFactory.decodeByteArray(tile, 0, tile.length);
                                c.drawBitmap(part, j, k, null);
                                part.recycle();
                            }
                            i++;
                        }
                    }

                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    upscaled.compress(Bitmap.CompressFormat.PNG, 0, stream);
                    upscaled.recycle();

                    upscaledTile = stream.toByteArray();
                }
            }
            return upscaledTile;
        } else {
            return getTileFromAnyDatabase(x,y,z);
        }
    }
}
