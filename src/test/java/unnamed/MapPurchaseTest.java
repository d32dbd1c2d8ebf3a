package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.a;
import com.pellafen.susanin.App;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The map catalogue and its loaders, run from the main screen with a local file server standing in
 * for the map hosts: a sheet downloads into the temporary folder and previews, the unpaid store
 * refuses the purchase and nothing reaches the maps folder, a purchase the test sets copies it and
 * the main screen adds it as a layer; the free paths copy without a purchase.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapPurchaseTest {
    HttpServer server;
    final List<String> requests = new ArrayList<>();
    MainActivity main;
    Intent started;
    org.robolectric.android.controller.ActivityController<BaseMapDownloadActivity> controller;

    /** Two OSM squares: one in the near-me radius, one far from it. */
    static final double[] HERE = {48.25, 34.85}, THERE = {56.8, 60.6};

    static String tileKey(double[] p) {
        double[] xy = TileMath.latLngToTile(p[0], p[1], TileMath.TILE_COUNT);
        return (int) xy[0] + "_" + (int) xy[1];
    }

    /** Serves any path: the OSM squares list (the base itself), a .map georeference, an OZF2 image, an MBTiles file or an areas descriptor. */
    @Before
    public void serve() throws Exception {
        File ozf = File.createTempFile("sheet", ".ozf2");
        MapLayersTest.writeOzf2(ozf);
        byte[] ozfBytes = Files.readAllBytes(ozf.toPath());
        File mbtiles = File.createTempFile("area", ".mbtiles");
        mbtiles.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(mbtiles, null);
        db.execSQL("create table tiles (zoom_level int, tile_column int, tile_row int, tile_data blob)");
        db.execSQL("create table metadata (name text, value text)");
        db.close();
        byte[] mbtilesBytes = Files.readAllBytes(mbtiles.toPath());
        java.io.ByteArrayOutputStream zipped = new java.io.ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(zipped)) {
            zip.putNextEntry(new java.util.zip.ZipEntry("8/150/90.png"));
            zip.write(ozfBytes, 0, 16);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            requests.add(path);
            String name = path.substring(path.lastIndexOf('/') + 1);
            byte[] body = path.equals("/") ? ("{\"maps\":[{\"tileKey\":\"" + tileKey(HERE) + "\"},{\"tileKey\":\"" + tileKey(THERE) + "\"}]}").getBytes()
                    : path.endsWith(".map") ? MapLayersTest.MAP.replace("test.ozf2", name.replace(".map", ".ozf2")).getBytes()
                    : path.contains(".ozf") ? ozfBytes : path.endsWith(".mbtiles") ? mbtilesBytes
                    : path.endsWith(".zip") ? zipped.toByteArray() : path.contains("/png8") ? ozfBytes
                    : "dp_2-1 dp_2-1.mbtiles dp_2-1\n1 35.0 48.7\n2 35.25 48.7\n3 35.25 48.45\n4 35.0 48.45\nEND /\n".getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        System.setProperty("susanin.http.base", "http://127.0.0.1:" + server.getAddress().getPort());
        a.resetTestStore();
        shadowOf(App.instance).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
    }

    @After
    public void stop() {
        server.stop(0);
        System.clearProperty("susanin.http.base");
        OfflineMapsInfo.cached = null;
        a.resetTestStore();
    }

    static void idle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(15);
        }
    }

    /** The drawer's "load map" item opens the catalogue. */
    LoadMapsFragment catalogue() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_section_load_map));
        idle();
        return find(LoadMapsFragment.class);
    }

    <T> T find(Class<T> type) {
        for (Object f : main.s().I()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Taps the catalogue row of a map id and starts the loader it asks for. */
    BaseMapDownloadActivity loader(int id) throws Exception {
        LoadMapsFragment catalogue = catalogue();
        ((RecyclerView) catalogue.K.findViewById(R.id.list)).getLayoutManager().q(id).performClick();
        idle();
        started = shadowOf(main).getNextStartedActivityForResult().intent;
        controller = Robolectric.buildActivity(
                (Class<BaseMapDownloadActivity>) Class.forName(started.getComponent().getClassName()), started).setup();
        idle();
        return controller.get();
    }

    static void tapMarker(BaseMapDownloadActivity loader, int index) throws Exception {
        MapRenderer map = loader.mapClient.delegate;
        Point p = map.toScreen(map.markers().get(index).position);
        map.tap(p.x, p.y);
        idle();
    }

    /** OK on the "buy this map" step; the store's purchase screen (if it opens) answers. */
    static void buy(BaseMapDownloadActivity loader) throws Exception {
        loader.okButton.performClick();
        idle();
        for (Intent i; (i = shadowOf(loader).getNextStartedActivity()) != null; ) {
            if (ProxyBillingActivity.class.getName().equals(i.getComponent() == null ? null : i.getComponent().getClassName())) {
                Robolectric.buildActivity(ProxyBillingActivity.class, i).setup();
            }
        }
        idle();
    }

    static File temp(BaseMapDownloadActivity loader) {
        return new File(loader.getFilesDir(), "SUSANIN_MAPS");
    }

    static List<String> maps(BaseMapDownloadActivity loader) {
        String[] names = StorageUtils.getMapsDir(loader).list();
        return names == null ? new ArrayList<>() : Arrays.asList(names);
    }

    /** Sheet picked and downloaded: preview shown, unpaid refused with nothing copied, then a set purchase copies. */
    void refusedThenBought(BaseMapDownloadActivity loader, String sku, String... files) throws Exception {
        assertNotNull(loader.disposable);
        assertTrue(Arrays.asList(temp(loader).list()).containsAll(Arrays.asList(files)));
        buy(loader);
        boolean refused = false;
        for (Object f : loader.s().I()) refused |= f instanceof InfoDialogFragment;
        assertTrue(refused);
        assertTrue(maps(loader).isEmpty());
        a.setTestPurchase(sku);
        buy(loader);
        assertTrue(maps(loader).containsAll(Arrays.asList(files)));
        assertTrue(loader.isFinishing());
        assertEquals(-1, shadowOf(loader).getResultCode());
    }

    @Test
    public void catalogueSearchesItsRowsAndCountsMapsNearMe() throws Exception {
        Location here = new Location("gps");
        here.setLatitude(48.25);
        here.setLongitude(34.85);
        App.instance.lastLocation = here;
        shadowOf((ConnectivityManager) App.instance.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        LoadMapsFragment catalogue = catalogue();
        assertEquals(18, catalogue.mapAdapter.a());
        ((android.widget.SearchView) catalogue.K.findViewById(R.id.searchView)).setQuery("Kazakh", false);
        idle();
        assertEquals(1, catalogue.mapAdapter.a());
        assertEquals(14, catalogue.mapAdapter.items.get(0).id);
        // the Dnipro 1 sheets around this place, and the satellite area squares of the 100 km radius
        int found = Integer.parseInt(((TextView) catalogue.K.findViewById(R.id.tvFoundMaps)).getText().toString());
        assertTrue(found > (Integer) OfflineMapsLoader.countNearbyMaps(App.instance, 100, null).get("sat-offline-here"));
        // "show" lists only the maps found near me, again with the search text; a second tap lists all
        ((android.widget.SearchView) catalogue.K.findViewById(R.id.searchView)).setQuery("", false);
        catalogue.K.findViewById(R.id.btnShow).performClick();
        java.util.Set<String> near = new java.util.HashSet<>();
        for (MapDescription map : catalogue.mapAdapter.items) near.add(map.boundsFile);
        assertTrue(near.contains("sat-offline-here") && near.size() > 1 && catalogue.mapAdapter.a() < 18);
        assertEquals(catalogue.selectedMaps.keySet(), near);
        catalogue.K.findViewById(R.id.btnShow).performClick();
        assertEquals(18, catalogue.mapAdapter.a());
    }

    @Test
    public void aBoughtSheetIsCopiedAndAddedAsALayer() throws Exception {
        BaseMapDownloadActivity loader = loader(4);
        tapMarker(loader, 0);
        loader.okButton.performClick();
        idle();
        assertTrue(requests.contains("/dl.dropboxusercontent.com/s/dnipro1-1.ozf2"));
        refusedThenBought(loader, "map.small", "dnipro1-1.map", "dnipro1-1.ozf2");

        shadowOf(main).receiveResult(started, -1, shadowOf(loader).getResultIntent());
        idle();
        assertEquals(App.instance.getString(R.string.toast_message_layer_added), ShadowToast.getTextOfLatestToast());
        assertEquals(new File(StorageUtils.getMapsDir(loader), "dnipro1-1.ozf2").getPath(),
                shadowOf(loader).getResultIntent().getStringExtra("OZF_FILE_PATH"));
    }

    @Test
    public void fixedSheetMapKeepsThePurchaseGate() throws Exception {
        BaseMapDownloadActivity loader = loader(2);
        tapMarker(loader, 0);
        refusedThenBought(loader, "map.large", "rkka-center-5km.map", "rkka-center-5km.ozf2");
    }

    @Test
    public void singleSheetMapKeepsThePurchaseGate() throws Exception {
        BaseMapDownloadActivity loader = loader(9);
        loader.okButton.performClick();
        idle();
        refusedThenBought(loader, "map.large", "dnepr-kievskoe-lociya.map", "dnepr-kievskoe-lociya.ozf2");
    }

    @Test
    public void multisizeMapSellsTheSelectedSize() throws Exception {
        BaseMapDownloadActivity loader = loader(6);
        assertEquals("map.gs.small", loader.getProductId());
        tapMarker(loader, 0);
        loader.okButton.performClick();
        idle();
        refusedThenBought(loader, "map.gs.small", "piter_t_small-1.map", "piter_t_small-1.ozf2");
    }

    @Test
    public void mapPricedBySizeKeepsThePurchaseGate() throws Exception {
        BaseMapDownloadActivity loader = loader(1);
        tapMarker(loader, 0);
        loader.okButton.performClick();
        idle();
        // a few bytes: the smallest price
        assertEquals("map.small", loader.getProductId());
        refusedThenBought(loader, "map.small", "mende-1.map", "mende-1.ozf2");
    }

    @Test
    public void mbtilesMapsDownloadOnlyAfterThePurchase() throws Exception {
        BaseMapDownloadActivity loader = loader(7);
        tapMarker(loader, 0);
        loader.okButton.performClick();
        idle();
        refusedThenBought(loader, "map.gs.large", "ob_novosib-1.mbtiles");

        // Dnipro 2: the areas come from the descriptor; a bought area goes to its own backup folder
        loader = loader(5);
        assertTrue(requests.contains("/tiles.example/descriptors/maps_descriptor_all.txt"));
        tapMarker(loader, 0);
        loader.okButton.performClick();
        idle();
        assertTrue(requests.contains("/maps-bucket.example/dp_2-1.mbtiles"));
        buy(loader);
        assertFalse(new File(StorageUtils.getBackupDir(loader), "dp_2").exists());
        a.setTestPurchase("map.depth.medium");
        buy(loader);
        assertTrue(new File(StorageUtils.getBackupDir(loader), "dp_2/dp_2-1.mbtiles").length() > 0);
    }

    @Test
    public void freePathsCopyWithoutAPurchase() throws Exception {
        // Dnipro 1's demo sheet 20 from the map's description screen
        LoadMapsFragment catalogue = catalogue();
        ((RecyclerView) catalogue.K.findViewById(R.id.list)).getLayoutManager().q(4).findViewById(R.id.details).performClick();
        idle();
        find(DescriptionMapFragment.class).K.findViewById(R.id.btnDemo).performClick();
        idle();
        started = shadowOf(main).getNextStartedActivityForResult().intent;
        BaseMapDownloadActivity loader = Robolectric.buildActivity(
                (Class<BaseMapDownloadActivity>) Class.forName(started.getComponent().getClassName()), started).setup().get();
        idle();
        loader.okButton.performClick();
        idle();
        assertEquals(Arrays.asList("dnipro1-20.map", "dnipro1-20.ozf2"), sorted(maps(loader)));
        assertTrue(loader.isFinishing());
        assertTrue(a.owned.isEmpty());

        // a map already in the maps folder opens again with no download
        int before = requests.size();
        loader = loader(4);
        tapMarker(loader, 19);
        loader.okButton.performClick();
        idle();
        android.app.AlertDialog confirm = (android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(before, requests.size());
        assertTrue(loader.isFinishing());
        assertEquals(-1, shadowOf(loader).getResultCode());
    }

    static List<String> sorted(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        java.util.Collections.sort(copy);
        return copy;
    }

    /** The store's purchase screen, if the code opened one from the main screen, answers (cancelled). */
    void storeAnswers() throws Exception {
        idle();
        for (Intent i; (i = shadowOf(main).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && ProxyBillingActivity.class.getName().equals(i.getComponent().getClassName())) {
                Robolectric.buildActivity(ProxyBillingActivity.class, i).setup();
            }
        }
        idle();
    }

    @Test
    public void satelliteAreaDownloadsItsTilesOnlyAfterThePurchase() throws Exception {
        LoadMapsFragment catalogue = catalogue();
        ((RecyclerView) catalogue.K.findViewById(R.id.list)).getLayoutManager().q(16).performClick();
        idle();
        OfflineMapFragment area = find(OfflineMapFragment.class);
        area.sizeOption = 0;
        area.maxZoom = 14;
        area.component.delegate.mapClick.onMapClick(new com.google.android.gms.maps.model.LatLng(48.25, 34.85));
        idle();
        area.okButton.performClick();
        storeAnswers();
        assertTrue(requests.isEmpty());
        a.setTestPurchase("map.small");
        area.okButton.performClick();
        storeAnswers();
        for (int i = 0; i < 40 && android.database.DatabaseUtils.queryNumEntries(area.tileStore.database, "tiles") == 0; i++) idle();
        assertTrue(requests.get(0).startsWith("/maps.hereapi.com/v3/base/mc/"));
        assertTrue(android.database.DatabaseUtils.queryNumEntries(area.tileStore.database, "tiles") > 0);
        assertTrue(a.owned.isEmpty());
    }

    /** From the drawer's "Offline maps" with a fix and the network on: the server's squares list is counted near me, and its squares download. */
    @Test
    public void osmSquaresFromTheServersListCountNearMeThreeFreeADayThenBoughtOnes() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(App.instance).edit()
                .putString("PREF_FREE_COUNT", (now - 10) + "," + (now - 20) + "," + (now - 100000)).apply();
        double[] here = HERE, there = THERE;
        App.instance.lastLocation = new Location("gps");
        App.instance.lastLocation.setLatitude(here[0]);
        App.instance.lastLocation.setLongitude(here[1]);
        LoadMapsFragment catalogue = catalogue();
        TextView found = catalogue.K.findViewById(R.id.tvFoundMaps);
        for (int i = 0; i < 20 && found.getText().length() == 0; i++) idle();
        // the near-me total holds one of the two squares, besides the maps counted without the list
        assertEquals(2, OfflineMapsInfo.cached.maps.size());
        assertEquals(LoadMapsFragment.sumCounts(OfflineMapsLoader.countNearbyMaps(App.instance, 100, null)) + 1, Integer.parseInt(found.getText().toString()));
        ((RecyclerView) catalogue.K.findViewById(R.id.list)).getLayoutManager().q(17).performClick();
        idle();
        SubscriptionDialogLauncher squares = find(SubscriptionDialogLauncher.class);
        // one free square left today (the old timestamp no longer counts)
        squares.map.delegate.mapClick.onMapClick(new com.google.android.gms.maps.model.LatLng(here[0], here[1]));
        idle();
        squares.okButton.performClick();
        for (int i = 0; i < 10 && squares.loadedSquares.isEmpty(); i++) idle();
        assertEquals(Arrays.asList(tileKey(here)), squares.loadedSquares);
        assertTrue(new File(TileMath.getOsmDir(), "8/150/90.png").exists());
        // over the limit: no pick, Buy goes through the store, which refuses until the test buys
        squares.map.delegate.mapClick.onMapClick(new com.google.android.gms.maps.model.LatLng(there[0], there[1]));
        idle();
        assertEquals(android.view.View.GONE, squares.okButton.getVisibility());
        a.setTestPurchase(SubscriptionDialogLauncher.SKU);
        assertEquals(App.instance.getString(R.string.message_free_osm_over),
                shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        storeAnswers();
        squares.map.delegate.mapClick.onMapClick(new com.google.android.gms.maps.model.LatLng(there[0], there[1]));
        idle();
        assertEquals(android.view.View.VISIBLE, squares.okButton.getVisibility());
    }

    @Test
    public void donationGoesThroughTheStoreAndUnlocksNothing() throws Exception {
        catalogue();
        main.onNavigationItemSelected(main.navigationView.getMenu().findItem(R.id.nav_title_section_beer));
        idle();
        DonateDialogFragment donate = find(DonateDialogFragment.class);
        android.widget.Button treat = ((android.app.AlertDialog) donate.dialog).getButton(-1);
        treat.performClick();
        storeAnswers();
        assertFalse(DonateDialogFragment.donationDone);
        a.setTestPurchase("min_donate_beer");
        treat.performClick();
        storeAnswers();
        assertTrue(DonateDialogFragment.donationDone);
        assertTrue(a.owned.isEmpty());
    }

    @Test
    public void shubertDemoAndFreeFragmentsCopyPaidOnesWaitForThePurchase() throws Exception {
        // a paid fragment: tapped on the map, downloaded and previewed, bought only through the store
        BaseMapDownloadActivity loader = loader(0);
        loader.mapClient.delegate.mapClick.onMapClick(new com.google.android.gms.maps.model.LatLng(56.3, 37.5));
        idle();
        loader.okButton.performClick();
        idle();
        assertTrue(requests.containsAll(Arrays.asList("/maps.example/shubert/22-17.map", "/maps.example/shubert/22/22-17.ozf")));
        refusedThenBought(loader, "map.medium", "22-17.map", "22-17.ozf");

        // a free fragment: its notice closes and the files are copied, no purchase
        loader = loader(0);
        loader.mapClient.delegate.mapClick.onMapClick(new com.google.android.gms.maps.model.LatLng(56.3, 38.5));
        idle();
        loader.okButton.performClick();
        idle();
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertTrue(maps(loader).containsAll(Arrays.asList("22-18.map", "22-18.ozf")));
        assertEquals(-1, shadowOf(loader).getResultCode());

        // the demo (from the description screen) copies fragment 22-17 straight away
        LoadMapsFragment catalogue = catalogue();
        ((RecyclerView) catalogue.K.findViewById(R.id.list)).getLayoutManager().q(0).findViewById(R.id.details).performClick();
        idle();
        find(DescriptionMapFragment.class).K.findViewById(R.id.btnDemo).performClick();
        idle();
        started = shadowOf(main).getNextStartedActivityForResult().intent;
        assertTrue(started.getBooleanExtra("IS_DEMO", false));
        new File(StorageUtils.getMapsDir(App.instance), "22-17.map").delete();
        loader = Robolectric.buildActivity((Class<BaseMapDownloadActivity>) Class.forName(started.getComponent().getClassName()), started).setup().get();
        idle();
        loader.okButton.performClick();
        idle();
        assertTrue(new File(StorageUtils.getMapsDir(App.instance), "22-17.map").exists());
        assertTrue(loader.isFinishing());
        assertTrue(a.owned.isEmpty());
    }

    static boolean refused(BaseMapDownloadActivity loader) {
        boolean shown = false;
        for (Object f : loader.s().I()) shown |= f instanceof InfoDialogFragment;
        return shown;
    }

    @Test
    public void onlyTheLoadersOwnProductCopiesAndTheTemporaryFolderGoesWithTheLoader() throws Exception {
        BaseMapDownloadActivity loader = loader(4);
        tapMarker(loader, 0);
        loader.okButton.performClick();
        idle();
        loader.pendingFiles = Arrays.asList(temp(loader).listFiles());
        // a purchase of another product, or an owned one the history does not hold for this map, copies nothing
        loader.purchaseListener.onPurchasesUpdated(com.android.billingclient.api.d.h,
                Arrays.asList(new com.android.billingclient.api.Purchase("{\"productId\":\"map.large\",\"purchaseToken\":\"t\"}")));
        idle();
        assertTrue(refused(loader));
        a.setTestPurchase("map.large");
        loader.purchaseListener.onPurchasesUpdated(com.android.billingclient.api.d.p, null);
        idle();
        assertTrue(maps(loader).isEmpty());
        assertEquals(1, a.owned.size());
        // leaving the loader wipes the unbought download; the maps folder keeps what is there
        File kept = new File(StorageUtils.getMapsDir(loader, true), "kept.map");
        assertTrue(kept.createNewFile());
        controller.pause().stop().destroy();
        assertFalse(temp(loader).exists());
        assertTrue(kept.exists());
    }

    /** A document tree over a folder of this machine (the system's folder picker answers with it). */
    public static class FolderDocs extends android.content.ContentProvider {
        static File root;

        @Override public boolean onCreate() { return true; }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String s, String[] a, String o) {
            String parentId = android.provider.DocumentsContract.getDocumentId(uri);
            android.database.MatrixCursor c = new android.database.MatrixCursor(projection);
            for (File f : new File(root, parentId).listFiles()) {
                c.addRow(new Object[]{parentId + "/" + f.getName(), f.getName(),
                        f.isDirectory() ? android.provider.DocumentsContract.Document.MIME_TYPE_DIR : "application/octet-stream"});
            }
            return c;
        }

        @Override
        public android.os.ParcelFileDescriptor openFile(android.net.Uri uri, String mode) throws java.io.FileNotFoundException {
            return android.os.ParcelFileDescriptor.open(new File(root, android.provider.DocumentsContract.getDocumentId(uri)),
                    android.os.ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override public String getType(android.net.Uri uri) { return null; }
        @Override public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues v) { return null; }
        @Override public int delete(android.net.Uri uri, String s, String[] a) { return 0; }
        @Override public int update(android.net.Uri uri, android.content.ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void mapsAreImportedFromAPickedFolder() throws Exception {
        FolderDocs.root = Files.createTempDirectory("docs").toFile();
        new File(FolderDocs.root, "maps/lake").mkdirs();
        Files.write(new File(FolderDocs.root, "maps/lake/lake.map").toPath(), "map".getBytes());
        Files.write(new File(FolderDocs.root, "maps/lake.mbtiles").toPath(), "tiles".getBytes());
        Robolectric.setupContentProvider(FolderDocs.class, "test.docs");

        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // the picker opens behind the own-map expiry check (see MapLayersUiTest); its Import button
        MapFolderPickerFragment picker = MapFolderPickerFragment.newInstance(1);
        picker.show(((MapFragment) main.s().E("MAP_TAG")).getFragmentManager(), StorageUtils.getAppFolder(main, true).getPath());
        idle();
        ((android.app.AlertDialog) picker.getDialog()).getButton(android.content.DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(-1).performClick();
        idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals("android.intent.action.OPEN_DOCUMENT_TREE", asked.intent.getAction());
        shadowOf(main).receiveResult(asked.intent, -1,
                new Intent().setData(android.provider.DocumentsContract.buildTreeDocumentUri("test.docs", "maps")));
        for (int i = 0; i < 10 && !new File(StorageUtils.getMapsDir(main), "lake/lake.map").exists(); i++) idle();
        assertTrue(new File(StorageUtils.getMapsDir(main), "lake/lake.map").exists());
        assertEquals("tiles", new String(Files.readAllBytes(new File(StorageUtils.getMapsDir(main), "lake.mbtiles").toPath())));
        assertTrue(new File(FolderDocs.root, "maps/lake.mbtiles").exists());
    }
}
