package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SearchView;

import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;
import com.pellafen.susanin.views.lists.ListPointFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The points list (drawer "points"): its rows, search, sort, and the actions of its selection mode. */
@RunWith(RobolectricTestRunner.class)
public class PointsListTest {
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until done (the loaders run on the io threads). */
    static void waitFor(BooleanSupplier done) {
        long end = System.nanoTime() + 5_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < end) {
            idle();
            Thread.yield();
        }
    }

    static long point(String name, double lat) {
        Location fix = new Location("gps");
        fix.setLatitude(lat);
        fix.setLongitude(37);
        fix.setTime(System.currentTimeMillis());
        long id = TrekDatabaseHelper.insertLocation(fix, app(), true);
        TrekDatabaseHelper.renameSavedPoint(app(), id, name);
        return id;
    }

    static String sql(String query) {
        TrekDatabaseHelper helper = new TrekDatabaseHelper(app());
        Cursor c = helper.getReadableDatabase().rawQuery(query, null);
        StringBuilder sb = new StringBuilder();
        while (c.moveToNext()) sb.append(sb.length() == 0 ? "" : ";").append(c.getString(0));
        c.close();
        helper.close();
        return sb.toString();
    }

    static org.robolectric.android.controller.ActivityController<MainActivity> last;

    /** Starts the app; the previous test's activity is closed first, so its lists leave the event bus. */
    static MainActivity start() {
        if (last != null) last.pause().stop().destroy();
        last = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return last.get();
    }

    /** The next started activity with this action (others before it are passed over). */
    static Intent started(String action) {
        Intent[] found = {null};
        waitFor(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (action.equals(i.getAction())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static ListPointFragment openList(MainActivity activity) {
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_points_list_title));
        idle();
        ListPointFragment list = (ListPointFragment) activity.s().E("LIST_POINTS_TAG");
        waitFor(() -> list.points != null || list.recyclerView.getAdapter() instanceof ClickTarget);
        return list;
    }

    static String names(ListPointFragment list) {
        if (list.points == null) return "";
        StringBuilder sb = new StringBuilder();
        for (SavedPoint p : list.points) sb.append(sb.length() == 0 ? "" : " ").append(p.name);
        return sb.toString();
    }

    static void reloaded(ListPointFragment list, String before) {
        waitFor(() -> !names(list).equals(before));
    }

    /** Long-presses the rows (the first starts the selection mode, the others join it) and picks a mode item. */
    static void select(ListPointFragment list, int item, int... rows) {
        list.recyclerView.getLayoutManager().q(rows[0]).performLongClick();
        for (int i = 1; i < rows.length; i++) list.recyclerView.getLayoutManager().q(rows[i]).performClick();
        idle();
        list.actionModeCallback.actionMode.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    static void answer(String text) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        if (text != null) ((EditText) dialog.findViewById(R.id.edittext)).setText(text);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    static void grantStorage() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    @Test
    public void listsSearchesAndSortsThePoints() {
        point("Beta", 55);
        point("alpha", 56);
        point("Gamma", 57);
        ListPointFragment list = openList(start());
        assertEquals("Gamma alpha Beta", names(list)); // newest first by default
        SearchView search = (SearchView) list.menu.findItem(R.id.search).getActionView();
        search.setQuery("AL", false);
        assertEquals("alpha", names(list));
        search.setQuery("", false);
        list.T(list.menu.findItem(R.id.itemSort));
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(0);
        reloaded(list, "Gamma alpha Beta");
        assertEquals("alpha Beta Gamma", names(list));
        assertEquals(0, app().getSharedPreferences(androidx.preference.e.b(app()), 0).getInt("PREF_POINTS_ORDER", -1));
    }

    @Test
    public void aTapShowsThePointOnTheMap() {
        long id = point("Home", 55);
        MainActivity activity = start();
        openList(activity).recyclerView.getLayoutManager().q(0).performClick();
        idle();
        MapFragment map = (MapFragment) activity.s().E("MAP_POINT_TAG");
        assertEquals(Integer.valueOf((int) id), map.cachedId);
    }

    @Test
    public void renamesAPoint() {
        long id = point("Old", 55);
        ListPointFragment list = openList(start());
        select(list, R.id.item_rename, 0);
        answer("New");
        assertEquals("New", sql("select name from savedpoints where id = " + id));
        assertEquals("New", names(list));
        assertNull(list.actionModeCallback);
    }

    @Test
    public void deletesTheSelectedPoints() {
        long a = point("A", 55);
        point("B", 56);
        point("C", 57);
        ListPointFragment list = openList(start());
        select(list, R.id.item_delete, 0, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals("3", sql("select count(*) from savedpoints")); // not without a yes
        list.actionModeCallback.actionMode.getMenu().performIdentifierAction(R.id.item_delete, 0);
        answer(null);
        assertEquals(String.valueOf(a), sql("select id from savedpoints"));
        assertEquals("A", names(list));
        assertNull(list.actionModeCallback);
        select(list, R.id.item_delete, 0); // the last one: the empty state
        answer(null);
        assertTrue(list.recyclerView.getAdapter() instanceof ClickTarget);
    }

    @Test
    public void deletingThePointASearchShowsLeavesTheOthers() {
        point("Bend", 55);
        point("Ford", 56);
        point("Hill", 57);
        ListPointFragment list = openList(start());
        SearchView search = (SearchView) list.menu.findItem(R.id.search).getActionView();
        search.setQuery("BEND", false);
        select(list, R.id.item_delete, 0);
        answer(null);
        assertEquals("", names(list));
        assertFalse(list.recyclerView.getAdapter() instanceof ClickTarget); // no "no points yet"
        search.setQuery("", false);
        idle(); // the redraw runs now, before the next test closes this activity
        assertEquals("Hill Ford", names(list));
        assertEquals("2", sql("select count(*) from savedpoints"));
    }

    @Test
    public void exportsTheSelectedPointsToOneGpxFile() throws Exception {
        point("North", 60);
        point("South", 50);
        point("Other", 40);
        MainActivity activity = start();
        ListPointFragment list = openList(activity);
        select(list, R.id.item_export, 1, 2);
        // without the storage permission it is asked for first
        assertTrue(activity.s().I().stream().anyMatch(f -> f instanceof ProgressDialogOwner));
        grantStorage();
        select(list, R.id.item_export, 1, 2);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        File[] files = new File(StorageUtils.getStorageDir(app()), "GPX_EXPORT").listFiles();
        assertEquals(1, files.length);
        String gpx = new String(Files.readAllBytes(files[0].toPath()), "UTF-8");
        assertTrue(gpx, gpx.contains("<wpt lat=\"50.0\"") && gpx.contains("<name>North</name>") && !gpx.contains("Other"));
        assertTrue(gpx.trim().endsWith("</gpx>"));
    }

    @Test
    public void sharesOnePointAsTextSeveralAsAFileOrOfflineThroughTheDialog() {
        point("A", 55);
        point("B", 56);
        MainActivity activity = start();
        ListPointFragment list = openList(activity);
        select(list, R.id.item_share, 0);
        Intent one = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(one.getStringExtra(Intent.EXTRA_TEXT).contains("56"));
        select(list, R.id.item_share, 0, 1);
        Intent file = started(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("application/gpx+xml", file.getType());
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        select(list, R.id.item_share, 0, 1);
        ShareDialogFragment offline = (ShareDialogFragment) activity.s().I().stream().filter(f -> f instanceof ShareDialogFragment).findFirst().get();
        assertEquals(2, offline.type);
        assertTrue(offline.text.contains("A\n") && offline.text.contains("B\n"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick(); // SMS
        assertEquals(offline.text, started(Intent.ACTION_SENDTO).getStringExtra("sms_body"));
        select(list, R.id.item_share, 0, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick(); // Bluetooth
        assertEquals("com.android.bluetooth", started(Intent.ACTION_SEND).getPackage());
    }

    @Test
    public void movesTheSelectedPointsIntoANewGroup() {
        long a = point("A", 55);
        long b = point("B", 56);
        ListPointFragment list = openList(start());
        select(list, R.id.item_move_to_group, 0);
        GroupPointsFragment groups = list.groupsFragment;
        groups.rootView.findViewById(R.id.groupPointFab).performClick();
        idle();
        answer("Trip");
        groups.recyclerView.getLayoutManager().q(1).performClick(); // row 0 is "all points"
        idle();
        assertEquals("1", sql("select groups from savedpoints where id = " + b));
        assertEquals("", sql("select groups from savedpoints where id = " + a + " and groups is not null"));
        assertTrue(list.t().I().isEmpty());
    }
}
