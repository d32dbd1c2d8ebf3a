package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.google.android.gms.maps.model.LatLng;
import com.pellafen.susanin.App;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** Layers from own map files, base map types, display toggles and files or links opened from outside, from the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapLayersUiTest {
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until background work has reported. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static MainActivity start(Intent intent) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    static MapFragment map(MainActivity activity) {
        return (MapFragment) activity.s().E("MAP_TAG");
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(App.instance);
    }

    static <T> T shown(MainActivity activity, Class<T> type) {
        List<Object> all = new ArrayList<>(activity.s().I());
        all.addAll(map(activity).t().I());
        T found = null;
        for (Object f : all) if (type.isInstance(f)) found = type.cast(f);
        return found;
    }

    static List<TileState> overlays(MapFragment map) {
        List<TileState> list = new ArrayList<>();
        for (MapItem i : map.googleMap.delegate.items) if (i instanceof TileState) list.add((TileState) i);
        return list;
    }

    /** The centre pixel of the tile an overlay serves at (lat, lon). */
    static int pixel(TileState overlay, double lat, double lon, int zoom) {
        double[] t = TileMath.latLngToTile(lat, lon, 1 << zoom);
        TileData tile = overlay.getTile((int) t[0], (int) t[1], zoom);
        assertNotNull(tile);
        Bitmap b = BitmapFactory.decodeByteArray(tile.data, 0, tile.data.length);
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    static byte[] png(int color, int size) {
        Bitmap b = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 0, out);
        return out.toByteArray();
    }

    static void write(File file, byte[] data) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    static void write(File file, String text) throws Exception {
        try (FileWriter w = new FileWriter(file)) {
            w.write(text);
        }
    }

    /** An MBTiles file with one blue tile (zoom 5, x 18, y 9) and its bounds; returns the tile. */
    static byte[] mbtiles(File file) {
        file.getParentFile().mkdirs();
        byte[] tile = png(Color.BLUE, 256);
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("create table tiles (zoom_level int, tile_column int, tile_row int, tile_data blob)");
        db.execSQL("create table metadata (name text, value text)");
        db.execSQL("insert into tiles values (5, 18, 22, ?)", new Object[]{tile});
        db.execSQL("insert into metadata values ('bounds', '22.5, 55.0, 33.75, 61.6'), ('minzoom', '5'), ('maxzoom', '5')");
        db.close();
        return tile;
    }

    static List<String> layerRows() {
        SQLiteDatabase db = new TrekDatabaseHelper(App.instance).getReadableDatabase();
        Cursor c = db.rawQuery("select name, TRANSPARENCY, type, link_file from LAYERSTABLE", null);
        List<String> rows = new ArrayList<>();
        while (c.moveToNext()) {
            String link = c.getString(3);
            rows.add(c.getString(0) + "|" + c.getInt(1) + "|" + c.getInt(2) + "|" + (link == null ? null : new File(link).getName()));
        }
        c.close();
        return rows;
    }

    static boolean hasSavedPoint(String name) {
        Cursor c = new TrekDatabaseHelper(App.instance).getReadableDatabase().rawQuery("select name from savedpoints", null);
        boolean found = false;
        while (c.moveToNext()) found |= name.equals(c.getString(0));
        c.close();
        return found;
    }

    static ViewGroup row(LayerListDialog list) {
        return (ViewGroup) ((androidx.recyclerview.widget.RecyclerView) list.getDialog().findViewById(R.id.layersView)).getLayoutManager().q(0);
    }

    static String message(android.app.Dialog dialog) {
        return shadowOf((AlertDialog) dialog).getMessage().toString();
    }

    /** The folder picker the layers menu opens (behind the expiry check), showing dir; picks name. */
    static void pick(MapFragment map, File dir, String name) {
        MapFolderPickerFragment picker = MapFolderPickerFragment.newInstance(1);
        picker.folderCallback = new DispatchConsumer(1, map.layerManager);
        picker.show(map.getFragmentManager(), dir.getPath());
        idle();
        shadowOf((AlertDialog) picker.getDialog()).clickOnItem(Arrays.asList(picker.items).indexOf(name));
        idle();
    }

    @Test
    public void aLayerIsAddedFadedZoomedToHiddenAndDeleted() {
        MainActivity activity = start(new Intent());
        MapFragment map = map(activity);
        File dir = new File(App.instance.getFilesDir(), "mymaps");
        byte[] tile = mbtiles(new File(dir, "lake.mbtiles"));

        shadowOf(activity).clickMenuItem(R.id.addLayer);
        idle();
        // the expiry date has passed: an update prompt instead of the folder picker
        assertNotNull(shown(activity, UpdateAppDialog.class));
        assertNull(shown(activity, MapFolderPickerFragment.class));

        pick(map, dir, "lake.mbtiles");
        assertEquals(List.of("lake.mbtiles|100|1|null"), layerRows());
        TileState overlay = overlays(map).get(0);
        assertArrayEquals(tile, overlay.getTile(18, 9, 5).data);
        assertEquals(activity.getString(R.string.layers), map.layersMenuItem.getTitle().toString());

        // the layer list: fade to 40 %, then zoom to the layer (which closes the list and saves)
        LayerListDialog list = shown(activity, LayerListDialog.class);
        ViewGroup row = row(list);
        SeekBar opacity = (SeekBar) row.getChildAt(1);
        shadowOf(opacity).getOnSeekBarChangeListener().onProgressChanged(opacity, 40, true);
        assertEquals(0.6f, overlay.transparency, 1e-6);
        ((ViewGroup) row.getChildAt(2)).getChildAt(0).performClick();
        idle();
        assertEquals(List.of("lake.mbtiles|40|1|null"), layerRows());
        LatLng target = map.googleMap.delegate.camera().target;
        assertTrue(target.latitude > 55 && target.latitude < 61.6 && target.longitude > 22.5 && target.longitude < 33.75);

        // a long press on the layers button hides the layers until it is let go
        View layersFab = map.buttonsHolder.layersFab;
        layersFab.performLongClick();
        assertEquals(1f, overlay.transparency, 1e-6);
        layersFab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(0.6f, overlay.transparency, 1e-6);

        // the list again (as the layers button shows it), and delete the layer
        MapLayerUtils.showLayerList(map.layerManager.items, map.getFragmentManager(), map.layerManager);
        idle();
        list = shown(activity, LayerListDialog.class);
        row = row(list);
        ((ViewGroup) row.getChildAt(2)).getChildAt(1).performClick();
        idle();
        assertEquals(List.of(), layerRows());
        assertTrue(overlays(map).isEmpty());
        assertFalse(map.layerManager.hasLayers());
    }

    @Test
    public void ownMapFilesOfEachTypeOpenAsLayersAndBadOnesAreExplained() throws Exception {
        MainActivity activity = start(new Intent());
        MapFragment map = map(activity);
        File dir = new File(App.instance.getFilesDir(), "own");
        dir.mkdirs();
        MapLayersTest.writeOzf2(new File(dir, "test.ozf2"));
        write(new File(dir, "test.map"), MapLayersTest.MAP);
        write(new File(dir, "scan.png"), png(Color.GREEN, 128));
        write(new File(dir, "scan.map"), MapLayersTest.MAP.replace("test.ozf2", "scan.png"));
        double[] t = TileMath.latLngToTile(60.05, 30.05, 1 << 13);
        write(new File(dir, "sat/" + OfflineTileSource.tilePath((int) t[0], (int) t[1], 13, ".png")), png(Color.YELLOW, 256));

        pick(map, dir, "test.ozf2");
        pick(map, dir, "scan.png");
        await(() -> overlays(map).size() == 2);
        pick(map, dir, "sat");
        assertEquals(List.of("test.ozf2|100|3|test.map", "scan.png|100|2|scan.map", "sat|100|4|null"), layerRows());
        List<TileState> tiles = overlays(map);
        assertEquals(Color.RED, pixel(tiles.get(0), 60.05, 30.05, 13));
        assertEquals(Color.GREEN, pixel(tiles.get(1), 60.05, 30.05, 13));
        assertEquals(Color.YELLOW, pixel(tiles.get(2), 60.05, 30.05, 13));

        // a picture with no .map/.kml/.dat, an OZF without its .map, the same file twice
        write(new File(dir, "photo.jpg"), png(Color.GRAY, 16));
        MapLayersTest.writeOzf2(new File(dir, "lone.ozf2"));
        Object[][] bad = {{"photo.jpg", R.string.layer_error_missing_link_file}, {"lone.ozf2", R.string.layer_error_missing_map_file},
                {"test.ozf2", R.string.layer_error_duplication}};
        for (Object[] b : bad) {
            pick(map, dir, (String) b[0]);
            MessageDialog shownMessage = shown(activity, MessageDialog.class);
            assertEquals(activity.getString((Integer) b[1]), message(shownMessage.getDialog()));
            shownMessage.dismiss();
            idle();
        }
        // a picture bound by its .dat opens; one whose .dat is cut short asks for georeferencing, and binding it
        // by hand hands the picture to another app through the file provider
        write(new File(dir, "dat.png"), png(Color.BLUE, 128));
        write(new File(dir, "dat.dat"), "dat\n30.0,60.1\n\n30.1,60.0\n");
        pick(map, dir, "dat.png");
        await(() -> overlays(map).size() == 4);
        write(new File(dir, "cut.png"), png(Color.GRAY, 16));
        write(new File(dir, "cut.dat"), "cut\n30.0,60.1\n");
        pick(map, dir, "cut.png");
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && activity.getString(R.string.you_need_georeferencing)
                .equals(message(ShadowDialog.getLatestDialog())));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent view = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getPackageName() + ".provider", view.getData().getAuthority());
        assertEquals(4, overlays(map).size());

        // deleting the OZF layer closes its file and leaves the others
        MapLayerUtils.showLayerList(map.layerManager.items, map.getFragmentManager(), map.layerManager);
        idle();
        ((ViewGroup) row(shown(activity, LayerListDialog.class)).getChildAt(2)).getChildAt(1).performClick();
        idle();
        assertEquals(List.of("scan.png|100|2|scan.map", "sat|100|4|null", "dat.png|100|2|null", "cut.png|100|2|null"), layerRows());
        assertEquals(3, overlays(map).size());
        assertFalse(ImageLayerFactory.instance.items.containsKey(1));

        // after the expiry date the stored layers are not put back on a new map
        MainActivity again = start(new Intent());
        assertFalse(map(again).layerManager.hasLayers());
        assertTrue(overlays(map(again)).isEmpty());
        assertEquals(4, layerRows().size());
    }

    @Test
    public void baseMapTypeFollowsTheMapTypeSetting() throws Exception {
        MainActivity activity = start(new Intent());
        MapFragment map = map(activity);
        int[] googleTypes = {1, 2, 4, 3};
        for (int type = 0; type < 4; type++) {
            prefs().edit().putString("map_type", String.valueOf(type)).commit();
            assertEquals(googleTypes[type], map.googleMap.delegate.mapType);
        }
        double[] t = TileMath.latLngToTile(60.05, 30.05, 1 << 12);
        write(new File(TileMath.getTilesDirectory(), "12/" + (int) t[0] + "/" + (int) t[1] + ".png"), png(Color.GREEN, 256));
        prefs().edit().putString("map_type", "5").commit();
        assertEquals(0, map.googleMap.delegate.mapType);
        assertEquals(Color.GREEN, pixel(overlays(map).get(0), 60.05, 30.05, 12));
        write(new File(CjkRanges.getSatDir(), "12/" + (int) t[0] + "/" + (int) t[1] + ".png"), png(Color.BLUE, 256));
        prefs().edit().putString("map_type", "6").commit(); // the satellite areas' tile folder
        assertEquals(Color.BLUE, pixel(overlays(map).get(overlays(map).size() - 1), 60.05, 30.05, 12));
        byte[] sat = mbtiles(OfflineTileCache.getDatabaseFile());
        prefs().edit().putString("map_type", "7").commit();
        assertEquals(1, overlays(map).size());
        assertArrayEquals(sat, overlays(map).get(0).getTile(18, 9, 5).data);
    }

    @Test
    public void ownMapAsBaseMapStaysBehindItsDatesAndEmptyOfflineTypesAreRefused() throws Exception {
        File own = new File(App.instance.getFilesDir(), "own/base.mbtiles");
        byte[] tile = mbtiles(own);
        prefs().edit().putString("map_type", "4").putString("MY_MAP_NAME", own.getPath()).commit();
        MainActivity activity = start(new Intent());
        MapFragment map = map(activity);
        assertNotNull(shown(activity, UpdateAppDialog.class));
        assertTrue(overlays(map).isEmpty());
        // behind the check: the step setMapType takes next
        map.trekOverlay = MapLayerUtils.openLayer(own.getPath(), activity, map.trekOverlay, map.googleMap);
        assertArrayEquals(tile, overlays(map).get(0).getTile(18, 9, 5).data);

        // settings: own map after the cutoff date asks for an update; offline OSM with nothing downloaded is refused
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_title_section_settings));
        idle();
        prefs().edit().putString("map_type", "2").commit();
        idle();
        prefs().edit().putString("map_type", "4").commit();
        idle();
        assertEquals(activity.getString(R.string.download_the_latest_version_of_app_2), message(ShadowDialog.getLatestDialog()));
        prefs().edit().putString("map_type", "5").commit();
        idle();
        assertEquals("2", prefs().getString("map_type", null));
        assertEquals(activity.getString(R.string.map_not_downloaded_format, activity.getString(R.string.osm_maps_short_name)),
                message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void menuAndSettingsToggleWhatTheMapShowsAndTheCameraIsKept() throws Exception {
        shadowOf(App.instance).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        prefs().edit().putBoolean("pref_show_panel_switch", false).commit();
        new TrekDatabaseHelper(App.instance).getWritableDatabase().execSQL(
                "insert into savedpoints (latitude, longlitude, accuracy, name, time) values (0.001, 0.001, 25, 'well', 0)");
        org.robolectric.android.controller.ActivityController<MainActivity> controller =
                Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity activity = controller.get();
        MapFragment map = map(activity);
        await(() -> map.pointsLayer.points.size() == 1);
        shadowOf(activity).clickMenuItem(R.id.showacc);
        assertEquals(1, map.googleMap.delegate.items.stream().filter(i -> i instanceof CircleState).count());
        shadowOf(activity).clickMenuItem(R.id.showacc);
        assertEquals(0, map.googleMap.delegate.items.stream().filter(i -> i instanceof CircleState).count());
        boolean points = map.pointsLayer.visible;
        shadowOf(activity).clickMenuItem(R.id.showpoints);
        assertEquals(!points, map.pointsLayer.visible);
        boolean myLocation = map.googleMap.delegate.myLocationEnabled;
        shadowOf(activity).clickMenuItem(R.id.showmyloc);
        assertEquals(!myLocation, map.googleMap.delegate.myLocationEnabled);
        // the rotate button follows the last fix, a second press lets go
        android.location.Location fix = new android.location.Location("gps");
        fix.setLatitude(59.9);
        fix.setLongitude(30.3);
        App.instance.lastLocation = fix;
        map.buttonsHolder.rotateButton.performClick();
        idle();
        assertTrue(map.centerModeActive);
        assertEquals(59.9, map.googleMap.delegate.camera().target.latitude, 1e-6);
        map.buttonsHolder.rotateButton.performClick();
        idle();
        assertFalse(map.centerModeActive);
        prefs().edit().putBoolean("pref_zoom_control_switch", false).commit();
        assertFalse(map.googleMap.delegate.uiSettings.isZoomControlsEnabled());
        int flags = activity.getWindow().getAttributes().flags;
        assertTrue((flags & android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue((flags & android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);

        // the camera is saved when the map closes and is where the next map starts
        map.googleMap.moveCamera(CameraUpdates.newCameraPosition(new com.google.android.gms.maps.model.CameraPosition(
                new LatLng(50.45, 30.52), 9, 0, 0)));
        controller.pause().stop().destroy();
        idle();
        assertEquals(50.45f, prefs().getFloat("MAP_START_POSITION_LAT", 0), 1e-4);
        LatLng target = map(start(new Intent())).googleMap.delegate.camera().target;
        assertEquals(30.52, target.longitude, 1e-4);
    }

    @Test
    public void aPointLinkCentresTheMapAndABadOneIsReported() {
        MainActivity activity = start(new Intent(Intent.ACTION_VIEW, Uri.parse("http://deeplink.example/point/?q=55.75,37.62")));
        LatLng target = map(activity).googleMap.delegate.camera().target;
        assertEquals(55.75, target.latitude, 1e-6);
        assertEquals(37.62, target.longitude, 1e-5);

        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://points.example/point?q=48.85,2.35")));
        idle();
        target = map(activity).googleMap.delegate.camera().target;
        assertEquals(48.85, target.latitude, 1e-5);

        activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://points.example/point?q=north")));
        idle();
        assertEquals(activity.getString(R.string.error_message_incorrect_coordinates), message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void openedGpxIsImportedAndOpenedMbtilesBecomesALayer() throws Exception {
        File gpx = new File(App.instance.getCacheDir(), "walk.gpx");
        write(gpx, "<?xml version=\"1.0\"?><gpx version=\"1.1\"><wpt lat=\"55.1\" lon=\"37.2\"><name>spring</name></wpt></gpx>");
        MainActivity activity = start(new Intent(Intent.ACTION_VIEW, Uri.fromFile(gpx)));
        await(() -> hasSavedPoint("spring"));

        // a GPX opened while the app runs, where reading needs a permission (API 23 to 32), is imported on the grant
        File well = new File(App.instance.getCacheDir(), "well.gpx");
        write(well, "<?xml version=\"1.0\"?><gpx version=\"1.1\"><wpt lat=\"55.2\" lon=\"37.3\"><name>well</name></wpt></gpx>");
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            activity.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.fromFile(well)));
            idle();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertFalse(hasSavedPoint("well"));
        activity.onRequestPermissionsResult(7, new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{android.content.pm.PackageManager.PERMISSION_GRANTED});
        await(() -> hasSavedPoint("well"));

        File source = new File(App.instance.getCacheDir(), "river.mbtiles");
        byte[] tile = mbtiles(source);
        MainActivity second = start(new Intent(Intent.ACTION_VIEW, Uri.fromFile(source)));
        await(() -> !layerRows().isEmpty());
        assertEquals(List.of("river.mbtiles|100|1|null"), layerRows());
        assertTrue(new File(StorageUtils.getMapsDir(App.instance), "river.mbtiles").exists());
        assertArrayEquals(tile, overlays(map(second)).get(0).getTile(18, 9, 5).data);
    }

    /** The folder tree the system picker hands back: the files of one folder. */
    public static class Tree extends android.content.ContentProvider {
        static File dir;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            android.database.MatrixCursor c = new android.database.MatrixCursor(columns);
            for (File f : dir.listFiles()) c.addRow(new Object[]{f.getName(), f.getName(), "application/octet-stream"});
            return c;
        }
        @Override public android.os.ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(new File(dir, android.provider.DocumentsContract.getDocumentId(uri)),
                    android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, android.content.ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void thePickersImportCopiesAChosenFolderIntoTheMapsFolder() throws Exception {
        MainActivity activity = start(new Intent());
        Tree.dir = new File(App.instance.getCacheDir(), "usb");
        mbtiles(new File(Tree.dir, "hills.mbtiles"));
        Robolectric.setupContentProvider(Tree.class, "docs.example");
        MapFolderPickerFragment picker = MapFolderPickerFragment.newInstance(1);
        picker.show(map(activity).getFragmentManager(), App.instance.getFilesDir().getPath());
        idle();
        ((AlertDialog) picker.getDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, request.getAction());
        shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_OK,
                new Intent().setData(android.provider.DocumentsContract.buildTreeDocumentUri("docs.example", "usb")));
        File copied = new File(StorageUtils.getMapsDir(App.instance), "hills.mbtiles");
        await(copied::exists);
        assertEquals(new File(Tree.dir, "hills.mbtiles").length(), copied.length());
    }
}
