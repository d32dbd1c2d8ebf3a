package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The routes list from the drawer: its tabs and sorts, a route's card, and the selection mode's rename, export, share and delete. */
@RunWith(RobolectricTestRunner.class)
public class RoutesListTest {
    MainActivity activity;
    TrekListFragment list;
    SQLiteDatabase db;

    static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    void addRoute(String name, double lat, boolean visible) {
        ContentValues v = new ContentValues();
        v.put("name", name);
        v.put("length", 111);
        v.put("width", 7);
        v.put("points_count", 2);
        v.put("visible", visible);
        long id = db.insert("ROUTE_DESCRIPTION_TABLE", null, v);
        for (int i = 0; i < 2; i++) {
            ContentValues p = new ContentValues();
            p.put("id_route", id);
            p.put("latitude", lat + i * 0.001);
            p.put("longlitude", 37.0);
            db.insert("ROUTE_POINTS_TABLE", null, p);
        }
    }

    /** Routes b (55N, on the map), A (60N), c (50N), in that id order; the list opened from the drawer. */
    void openList() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("first_showcase", false).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        db = new TrekDatabaseHelper(activity).getWritableDatabase();
        addRoute("b route", 55.0, true);
        addRoute("A route", 60.0, false);
        addRoute("c route", 50.0, false);
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_title_section_routes));
        settle();
        for (Object f : activity.s().I()) if (f instanceof TrekListFragment) list = (TrekListFragment) f;
    }

    static String names(TrekListFragment3 tab) {
        StringBuilder sb = new StringBuilder();
        for (StoredRecord r : tab.treks) sb.append(sb.length() == 0 ? "" : ",").append(r.name);
        return sb.toString();
    }

    View row(int i) {
        ViewGroup rv = list.allTreksList.recyclerView;
        return ((ViewGroup) ((ViewGroup) rv.getChildAt(0)).getChildAt(0)).getChildAt(i);
    }

    AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** A long press selects the row's route; the action mode's item acts on it. */
    void act(int row, int item) throws Exception {
        row(row).performLongClick();
        list.subscription.onActionItemClicked(list.subscription.mode, new RoboMenuItem(item));
        settle();
    }

    Cursor query(String sql) {
        return db.rawQuery(sql, null);
    }

    @Test
    public void routesListShowsTabsAndSorts() throws Exception {
        openList();
        // default order: newest id first; the map tab holds the visible route
        assertEquals("c route,A route,b route", names(list.allTreksList));
        assertEquals("b route", names(list.mapTreksList));
        String[] orders = {"A route,b route,c route", null, "b route,A route,c route"};
        for (int order : new int[]{0, 2}) {
            assertTrue(shadowOf(activity).clickMenuItem(R.id.itemSort));
            shadowOf(dialog()).clickOnItem(order);
            settle();
            assertEquals(orders[order], names(list.allTreksList));
        }
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("PREF_ROUTES_ORDER", -1));
        // by the distance to the last fix at 51N: c (50N), b (55N), A (60N)
        android.location.Location fix = new android.location.Location("gps");
        fix.setLatitude(51.0);
        fix.setLongitude(37.0);
        com.pellafen.susanin.App.instance.lastLocation = fix;
        assertTrue(shadowOf(activity).clickMenuItem(R.id.itemSort));
        shadowOf(dialog()).clickOnItem(1);
        settle();
        assertEquals("c route,b route,A route", names(list.allTreksList));
    }

    /** Back builds the map anew: one map with its points layer, drawing the routes whose eye is on. */
    MapFragment back() throws Exception {
        activity.onBackPressed();
        settle();
        int maps = 0;
        for (Object f : activity.s().I()) if (f instanceof MapFragment) maps++;
        assertEquals(1, maps);
        MapFragment map = (MapFragment) activity.s().E("MAP_TAG");
        assertTrue(map.pointsLayer != null);
        return map;
    }

    @Test
    public void backFromTheListLeavesOneMapDrawingTheVisibleRoutes() throws Exception {
        openList();
        assertEquals(java.util.Set.of("route1"), back().trekRepository.routeLines.keySet());
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_maintain_its_point));
        settle();
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_title_section_routes));
        settle();
        for (Object f : activity.s().I()) if (f instanceof TrekListFragment) list = (TrekListFragment) f;
        row(1).findViewById(R.id.btnShow).performClick();   // A route on
        row(2).findViewById(R.id.btnShow).performClick();   // b route off
        assertEquals(java.util.Set.of("route2"), back().trekRepository.routeLines.keySet());
    }

    @Test
    public void routeCardSavesItsEditedTitle() throws Exception {
        openList();
        row(0).performClick();
        settle();
        RouteDescriptionFragment card = (RouteDescriptionFragment) list.t().E("ROUTE_DESCRIPTION");
        assertEquals("c route", card.titleEdit.getText().toString());
        card.titleEdit.setText("Lake loop");
        card.K.findViewById(R.id.btnEve).performClick();
        activity.onBackPressed();
        settle();
        Cursor c = query("select name, visible from ROUTE_DESCRIPTION_TABLE where id = 3");
        c.moveToFirst();
        assertEquals("Lake loop", c.getString(0));
        assertEquals(1, c.getInt(1));
    }

    @Test
    public void selectedRoutesAreRenamedExportedSharedAndDeleted() throws Exception {
        openList();
        act(0, R.id.item_rename);
        ((EditText) dialog().findViewById(R.id.edittext)).setText("Renamed");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        Cursor c = query("select name from ROUTE_DESCRIPTION_TABLE where id = 3");
        c.moveToFirst();
        assertEquals("Renamed", c.getString(0));
        assertEquals("Renamed", list.allTreksList.treks.get(0).name);

        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        act(1, R.id.item_export);
        assertEquals(activity.getString(R.string.file_saved_in_folder_GPX_EXPORT), ShadowToast.getTextOfLatestToast());
        File[] files = new File(StorageUtils.getStorageDir(activity), "GPX_EXPORT").listFiles();
        assertEquals(1, files.length);
        String gpx = new String(Files.readAllBytes(files[0].toPath()));
        assertTrue(gpx, gpx.contains("<rte><name>A route</name><length>111</length>") && gpx.contains("<rtept lat=\"60.0\" lon=\"37.0\">"));

        act(1, R.id.item_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        act(1, R.id.item_delete);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals("Renamed,b route", names(list.allTreksList));
        assertEquals(0, query("select * from ROUTE_DESCRIPTION_TABLE where id = 2").getCount());
        assertEquals(0, query("select * from ROUTE_POINTS_TABLE where id_route = 2").getCount());
        assertEquals(4, query("select * from ROUTE_POINTS_TABLE").getCount());
    }

    @Test
    public void routePointsEditedOnTheMapAreSavedInPlace() throws Exception {
        openList();
        row(2).performClick();   // b route: 55N and 55.001N
        settle();
        RouteDescriptionFragment card = (RouteDescriptionFragment) list.t().E("ROUTE_DESCRIPTION");
        card.K.findViewById(R.id.btnEdit).performClick();
        settle();
        MapFragment map = (MapFragment) activity.s().E("MAP_ROUTE_UPDATE_TAG");
        for (int i = 0; i < 50 && map.rulerController.mode != 2; i++) settle();
        assertEquals(1, map.rulerController.segments.size());
        map.googleMap.moveCamera(CameraUpdates.getFactory().newLatLngZoom(new com.google.android.gms.maps.model.LatLng(55.01, 37.0), 14));
        map.rulerController.bottomBar.findViewById(R.id.btnPlus).performClick();
        map.rulerController.bottomBar.findViewById(R.id.btnSave).performClick();
        shadowOf(dialog()).clickOnItem(0);   // save in place
        for (int i = 0; i < 50 && activity.s().E("MAP_ROUTE_UPDATE_TAG") != null; i++) settle();
        assertEquals(card.C(R.string.points_count_f, 3), card.pointsCountText.getText().toString());
        activity.onBackPressed();
        settle();
        Cursor c = query("select points_count, length from ROUTE_DESCRIPTION_TABLE where id = 1");
        c.moveToFirst();
        assertEquals(3, c.getInt(0));
        assertTrue(c.getInt(1) > 1000);
        assertEquals(3, query("select * from ROUTE_DESCRIPTION_TABLE").getCount());
        c = query("select latitude from ROUTE_POINTS_TABLE where id_route = 1 order by id");
        assertEquals(3, c.getCount());
        c.moveToLast();
        assertEquals(55.01, c.getDouble(0), 1e-4);
    }

    @Test
    public void aRouteCreatedFromTheListComesBackToIt() throws Exception {
        openList();
        list.K.findViewById(R.id.btnAdd).performClick();
        settle();
        MapFragment map = (MapFragment) activity.s().E("MAP_ROUTE_CREATE_TAG");
        assertTrue(map.rulerController.isActive());
        map.googleMap.moveCamera(CameraUpdates.getFactory().newLatLngZoom(new com.google.android.gms.maps.model.LatLng(56.0, 37.0), 14));
        map.rulerController.bottomBar.findViewById(R.id.btnPlus).performClick();
        map.rulerController.bottomBar.findViewById(R.id.btnSave).performClick();
        settle();
        RouteDescriptionFragment card = (RouteDescriptionFragment) activity.s().I().get(activity.s().I().size() - 1);
        card.K.findViewById(R.id.buttonSave).performClick();
        for (int i = 0; i < 50 && map.rulerController.isActive(); i++) settle();
        assertEquals(4, query("select * from ROUTE_DESCRIPTION_TABLE").getCount());
        activity.onBackPressed();
        settle();
        list = null;
        for (Object f : activity.s().I()) if (f instanceof TrekListFragment) list = (TrekListFragment) f;
        assertEquals(card.route.name + ",c route,A route,b route", names(list.allTreksList));
    }
}
