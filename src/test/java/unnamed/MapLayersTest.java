package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.database.sqlite.SQLiteDatabase;

import com.pellafen.susanin.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.Deflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Own map files as layers: an OZF2 image with its OziExplorer .map, an MBTiles file, the OSM tile folder. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapLayersTest {
    /** A 128x128 OZF2 image (2x2 tiles of 64), every pixel palette index 0 = red. */
    static void writeOzf2(File f) throws Exception {
        ByteBuffer b = ByteBuffer.allocate(64 * 1024).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort((short) 0x7778).putInt(0).putInt(0).putInt(0).putInt(0).putInt(128).putInt(128)
                .putShort((short) 1).putShort((short) 8);
        for (int i = 0; i < 6; i++) b.putInt(0);
        Deflater d = new Deflater(Deflater.BEST_COMPRESSION);
        d.setInput(new byte[4096]);
        d.finish();
        byte[] buf = new byte[8192];
        byte[] tile = java.util.Arrays.copyOf(buf, d.deflate(buf));
        int[] starts = new int[5];
        for (int t = 0; t < 4; t++) {
            starts[t] = b.position();
            b.put(tile);
        }
        starts[4] = b.position();
        int scale = b.position();
        b.putInt(128).putInt(128).putShort((short) 2).putShort((short) 2);
        for (int i = 0; i < 256; i++) b.put((byte) 0).put((byte) 0).put((byte) 255).put((byte) 0);
        for (int s : starts) b.putInt(s);
        int table = b.position();
        b.putInt(scale).putInt(table);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(b.array(), 0, b.position());
        }
    }

    static final String MAP = "OziExplorer Map Data File Version 2.2\ntest\nC:\\maps\\test.ozf2\n1 ,Map Code,\n"
            + "WGS 84,WGS 84,   0.0000,   0.0000,WGS 84\nReserved 1\nReserved 2\nMagnetic Variation,,,E\n"
            + "Map Projection,Latitude/Longitude,PolyCal,No,AutoCalOnly,No,BSBUseWPX,No\n"
            + "Point01,xy,    0,    0,in, deg,  60, 6.0000,N,  30, 0.0000,E, grid,   ,           ,           ,N\n"
            + "Point02,xy,  128,    0,in, deg,  60, 6.0000,N,  30, 6.0000,E, grid,   ,           ,           ,N\n"
            + "Point03,xy,  128,  128,in, deg,  60, 0.0000,N,  30, 6.0000,E, grid,   ,           ,           ,N\n"
            + "IWH,Map Image Width/Height,128,128\n";

    @Test
    public void ozfWithMapFileServesItsTilesAndNothingOutside() throws Exception {
        File dir = App.instance.getFilesDir();
        File ozf = new File(dir, "test.ozf2");
        writeOzf2(ozf);
        try (FileWriter w = new FileWriter(new File(dir, "test.map"))) {
            w.write(MAP);
        }
        MapFile map = MapFileReader.read(new File(dir, "test.map"));
        assertEquals("test.ozf2", map.imageName);
        BoundingBox box = map.getBounds();
        assertEquals(60.0, box.latitude1, 1e-6);
        assertEquals(30.1, box.longitude2, 1e-6);
        int[] px = new int[2];
        map.getTileCoords(60.05, 30.05, px);
        assertArrayEquals(new int[]{64, 64}, px);

        TrackExportConfig layer = new TrackExportConfig();
        layer.trackStyle = map;
        layer.position = 7;
        TileLayerSource source = new ImageLayerFactory().createSource(App.instance, layer, ozf.getPath(), 1f);
        assertNotNull(source);
        double[] t = TileMath.latLngToTile(60.05, 30.05, 1 << 13);
        TileResult tile = source.getTile((int) t[0], (int) t[1], 13);
        assertNotNull(tile.data);
        Bitmap bitmap = BitmapFactory.decodeByteArray(tile.data, 0, tile.data.length);
        assertEquals(Color.RED, bitmap.getPixel(128, 128));
        assertSame(TileProvider.NO_TILE, source.getTile((int) t[0] + 50, (int) t[1], 13));
    }

    @Test
    public void pngWithMapFileIsCutIntoWebTiles() throws Exception {
        File dir = App.instance.getFilesDir();
        File png = new File(dir, "scan.png");
        Bitmap red = Bitmap.createBitmap(128, 128, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            red.compress(Bitmap.CompressFormat.PNG, 0, out);
        }
        try (FileWriter w = new FileWriter(new File(dir, "scan.map"))) {
            w.write(MAP.replace("test.ozf2", "scan.png"));
        }
        MapFile map = MapFileReader.read(new File(dir, "scan.map"));
        assertEquals("scan.png", map.imageName);
        MapCacherBase cacher = new OzfTileProvider(App.instance, png.getPath(),
                android.graphics.BitmapRegionDecoder.newInstance(png.getPath(), false), "false", map);
        double[] t = TileMath.latLngToTile(60.05, 30.05, 1 << 13);
        byte[] data = new OfflineMap(cacher, 1f).getTile((int) t[0], (int) t[1], 13).data;
        assertEquals(Color.RED, BitmapFactory.decodeByteArray(data, 0, data.length).getPixel(128, 128));
        assertSame(TileProvider.NO_TILE, new OfflineMap(cacher, 1f).getTile((int) t[0] + 50, (int) t[1], 13));
    }

    @Test
    public void mbtilesLayerGivesTheStoredTileForTheFlippedRow() throws Exception {
        File file = new File(App.instance.getFilesDir(), "layer.mbtiles");
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("create table tiles (zoom_level int, tile_column int, tile_row int, tile_data blob)");
        db.execSQL("create table metadata (name text, value text)");
        Bitmap blue = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        blue.compress(Bitmap.CompressFormat.PNG, 0, png);
        ContentValues v = new ContentValues();
        v.put("zoom_level", 5);
        v.put("tile_column", 18);
        v.put("tile_row", 31 - 9);
        v.put("tile_data", png.toByteArray());
        db.insert("tiles", null, v);
        for (String[] m : new String[][]{{"bounds", "22.5, 55.0, 33.75, 61.6"}, {"minzoom", "5"}, {"maxzoom", "5"}}) {
            ContentValues mv = new ContentValues();
            mv.put("name", m[0]);
            mv.put("value", m[1]);
            db.insert("metadata", null, mv);
        }
        db.close();

        OfflineTileProvider provider = new OfflineTileProvider(file, 1f, false);
        assertArrayEquals(png.toByteArray(), provider.getTile(18, 9, 5).data);
        assertSame(TileProvider.NO_TILE, provider.getTile(1, 1, 5));
        provider.close();
    }

    @Test
    public void osmFolderTileIsServed() throws Exception {
        File tileFile = new File(TileMath.getTilesDirectory(), "10/600/300.png");
        tileFile.getParentFile().mkdirs();
        Bitmap green = Bitmap.createBitmap(256, 256, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(tileFile)) {
            green.compress(Bitmap.CompressFormat.PNG, 0, out);
        }
        TileResult tile = new OfflineOsmTileProvider(1f).getTile(600, 300, 10);
        Bitmap got = BitmapFactory.decodeByteArray(tile.data, 0, tile.data.length);
        assertEquals(Color.GREEN, got.getPixel(10, 10));
        assertTrue(TileMath.getDownloadedMaps().contains("10"));
        assertSame(TileProvider.NO_TILE, new OfflineOsmTileProvider(1f).getTile(601, 300, 10));
    }
}
