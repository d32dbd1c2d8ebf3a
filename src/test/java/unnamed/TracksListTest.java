package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import com.pellafen.susanin.App;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;
import com.pellafen.susanin.views.lists.ListTrekFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The tracks list and the track card, reached from the drawer of the started main screen, with two
 * recorded tracks: "bike" (position 1, three fixes ~111 m and 60 s apart) and "walk" (position 2,
 * two fixes). The list shows the newest first: walk, bike.
 */
@RunWith(RobolectricTestRunner.class)
public class TracksListTest {
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void await(BooleanSupplier done) {
        long end = System.nanoTime() + 5_000_000_000L; // loads and exports run on background threads
        do {
            idle();
            Thread.yield();
        } while (!done.getAsBoolean() && System.nanoTime() < end);
    }

    static void addTrack(Context context, int position, String name, int fixes) {
        SQLiteDatabase db = new TrekDatabaseHelper(context).getWritableDatabase();
        ContentValues row = new ContentValues();
        row.put("position", position);
        row.put("name", name);
        row.put("length", 0);
        db.insert("treksDescriptionTable", null, row);
        for (int i = 0; i < fixes; i++) {
            ContentValues fix = new ContentValues();
            fix.put("position", position);
            fix.put("latitude", 55 + i * 0.001);
            fix.put("longlitude", 37.0);
            fix.put("time", 1_700_000_000_000L + position * 10_000_000L + i * 60_000L);
            db.insert("trekstable", null, fix);
        }
        db.close();
    }

    /** Collects into errors what the event bus logs (a subscriber's exception) until the returned handler is removed. */
    static java.util.logging.Handler busErrors(StringBuilder errors) {
        java.util.logging.Handler handler = new java.util.logging.Handler() {
            @Override public void publish(java.util.logging.LogRecord record) { errors.append(record.getMessage()); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        java.util.logging.Logger.getLogger("EventBus").addHandler(handler);
        return handler;
    }

    static void sql(Context context, String statement) {
        SQLiteDatabase db = new TrekDatabaseHelper(context).getWritableDatabase();
        db.execSQL(statement);
        db.close();
    }

    /** The first column of the query's rows, joined with ",". */
    static String query(Context context, String sql) {
        Cursor c = new TrekDatabaseHelper(context).getReadableDatabase().rawQuery(sql, null);
        StringBuilder out = new StringBuilder();
        while (c.moveToNext()) out.append(out.length() > 0 ? "," : "").append(c.getString(0));
        c.close();
        return out.toString();
    }

    /** Starts the main screen with the two tracks (and a group "hikes" holding bike), opens the tracks list. */
    static ListTrekFragment open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        addTrack(activity, 1, "bike", 3);
        addTrack(activity, 2, "walk", 2);
        sql(activity, "insert into GROUP_TREKS_TABLE (name) values ('hikes')");
        sql(activity, "update treksDescriptionTable set groups = 1 where position = 1");
        return openList(activity);
    }

    static ListTrekFragment openList(MainActivity activity) {
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_title_section_treks));
        idle();
        ListTrekFragment list = (ListTrekFragment) activity.s().E(DateFormats.LIST_TAG);
        await(() -> list.trekList != null && list.allTreksFragment.items.size() == 2);
        return list;
    }

    static View row(ListTrekFragment list, int index) {
        return list.allTreksFragment.recyclerView.getLayoutManager().q(index);
    }

    static String names(ListTrekFragment list) {
        StringBuilder out = new StringBuilder();
        for (GridLayoutManagerRef item : list.allTreksFragment.items) out.append(out.length() > 0 ? "," : "").append(item.name);
        return out.toString();
    }

    /** Long-presses the row to start the selection mode and picks an action of its menu. */
    static void act(ListTrekFragment list, int index, int itemId) {
        row(list, index).findViewById(R.id.leftPart).performLongClick();
        idle();
        ActionMode mode = list.actionMode.mode;
        list.actionMode.onActionItemClicked(mode, mode.getMenu().findItem(itemId));
        idle();
    }

    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Picks a row of the group picker (0 = all tracks, 1 = "hikes"). */
    static void pickGroup(ListTrekFragment list, int index) {
        await(() -> list.groupsFragment.recyclerView.getLayoutManager().q(index) != null);
        list.groupsFragment.recyclerView.getLayoutManager().q(index).performClick();
        idle();
    }

    /** The next activity started with that action (others, such as the speech check, are skipped). */
    static Intent started(MainActivity activity, String action) {
        Intent[] found = {null};
        await(() -> {
            for (Intent next; found[0] == null && (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (action.equals(next.getAction())) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void theListShowsTheTracksWithTheirRecomputedLengths() {
        ListTrekFragment list = open();
        assertEquals("walk,bike", names(list));
        assertEquals("walk", ((TextView) row(list, 0).findViewById(R.id.textTrekName)).getText().toString());
        // lengths of 0 are recomputed from the fixes and stored
        assertEquals("222,111", query(list.s(), "select length from treksDescriptionTable order by position"));
        assertEquals(111, list.allTreksFragment.items.get(0).length);
        // a stored length stays, except for the track being recorded
        sql(list.s(), "update treksDescriptionTable set length = 5");
        App.instance.recordingTrekPosition = 2;
        ListTrekFragment again = openList((MainActivity) list.s());
        assertEquals("111,5", again.allTreksFragment.items.get(0).length + "," + again.allTreksFragment.items.get(1).length);
    }

    @Test
    public void searchAndSortChangeTheList() {
        ListTrekFragment list = open();
        android.widget.SearchView search = (android.widget.SearchView) list.menu.findItem(R.id.search).getActionView();
        search.setQuery("WAL", false);
        await(() -> list.allTreksFragment.items.size() == 1);
        assertEquals("walk", names(list));
        search.setQuery("", false);
        await(() -> list.allTreksFragment.items.size() == 2);

        shadowOf(list.s()).clickMenuItem(R.id.itemSort);
        idle();
        shadowOf(dialog().getListView()).performItemClick(0); // by name
        await(() -> names(list).equals("bike,walk"));
        assertEquals("bike,walk", names(list));
        assertEquals(0, PreferenceManager.getDefaultSharedPreferences(list.s()).getInt("PREF_TRACKS_ORDER", 3));
    }

    @Test
    public void aGroupPickedFromTheMenuShowsOnlyItsTracks() {
        ListTrekFragment list = open();
        shadowOf(list.s()).clickMenuItem(R.id.groups);
        idle();
        pickGroup(list, 1);
        await(() -> list.allTreksFragment.items.size() == 1);
        assertEquals("bike", names(list));
        assertEquals("hikes", ((MainActivity) list.s()).getActionBarHolder().bar.getTitle().toString());
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(list.s()).getInt("PREF_CURRENT_GROUP_TREK_ID", -1));
    }

    @Test
    public void tappingATrackShowsItsLineOnTheMap() {
        ListTrekFragment list = open();
        MainActivity activity = (MainActivity) list.s();
        row(list, 0).findViewById(R.id.leftPart).performClick();
        idle();
        MapFragment map = (MapFragment) activity.s().E("MAP_TRAK_TAG");
        assertNotNull(map);
        await(() -> !map.getTrekRepository().trackLines.isEmpty());
        assertEquals("[2]", map.getTrekRepository().trackLines.keySet().toString());
    }

    @Test
    public void theEyeShowsAndHidesATrackInTheOnMapTab() {
        ListTrekFragment list = open();
        row(list, 1).findViewById(R.id.btnShow).performClick();
        idle();
        assertEquals("bike", list.mapTreksFragment.items.get(0).name);
        assertTrue(App.instance.visibleTreks.contains("1"));
        assertTrue(shows(list.tabLayout, "On the map (1)"));
        row(list, 1).findViewById(R.id.btnShow).performClick();
        idle();
        assertTrue(list.mapTreksFragment.items.isEmpty());
        assertFalse(App.instance.visibleTreks.contains("1"));
        // shown again, it is drawn on the main map when the list is left
        row(list, 1).findViewById(R.id.btnShow).performClick();
        MainActivity activity = (MainActivity) list.s();
        activity.onBackPressed();
        idle();
        MapFragment map = (MapFragment) activity.s().E("MAP_TAG");
        await(() -> !map.getTrekRepository().trackLines.isEmpty());
        assertEquals("[1]", map.getTrekRepository().trackLines.keySet().toString());
    }

    @Test
    public void theCardShowsTheStatsAndSavesDescriptionColourAndWidth() {
        ListTrekFragment list = open();
        row(list, 1).findViewById(R.id.trekVisualizerView).performClick();
        idle();
        TrekDescriptionFragment card = (TrekDescriptionFragment) list.t().E("description");
        View view = card.K;
        // 222 m in 2 minutes: 6 km/h on average, 111 m in one minute at most (6.7 km/h)
        assertEquals("Length: 222 m", ((TextView) view.findViewById(R.id.textViewLength)).getText().toString());
        assertEquals("Time on the way: 00:02:00", ((TextView) view.findViewById(R.id.textViewTime)).getText().toString());
        assertEquals("Average speed: 6 km/h", ((TextView) view.findViewById(R.id.textViewMiddleSpeed)).getText().toString());
        assertEquals("Maximum speed: 7 km/h", ((TextView) view.findViewById(R.id.textViewMaxSpeed)).getText().toString());
        assertEquals("7", query(list.s(), "select max_speed from treksDescriptionTable where position = 1"));
        view.findViewById(R.id.descriptionTextView).performClick();
        ((EditText) view.findViewById(R.id.descriptionEditText)).setText("typo");
        view.findViewById(R.id.buttonCancel).performClick(); // cancel drops the typing
        assertEquals("", ((EditText) view.findViewById(R.id.descriptionEditText)).getText().toString());
        view.findViewById(R.id.descriptionTextView).performClick();
        ((EditText) view.findViewById(R.id.descriptionEditText)).setText("by the lake");
        view.findViewById(R.id.buttonSave).performClick();
        view.findViewById(R.id.btnColorBlue).performClick();
        view.findViewById(R.id.btnPlus).performClick();
        list.s().onBackPressed();
        idle();
        assertNull(list.t().E("description"));
        assertEquals("by the lake", query(list.s(), "select description from treksDescriptionTable where position = 1"));
        assertEquals("5", query(list.s(), "select color from treksDescriptionTable where position = 1"));
        assertEquals("8", query(list.s(), "select width from treksDescriptionTable where position = 1"));
        assertEquals(5, list.allTreksFragment.items.get(1).color);
    }

    /** Two fixes with one time (a repeated GPS fix) count as no speed, not an endless one. */
    @Test
    public void repeatedFixTimesAddNoSpeed() {
        ListTrekFragment list = open();
        sql(list.s(), "update trekstable set time = 1700000000000 where position = 2");
        row(list, 0).findViewById(R.id.trekVisualizerView).performClick(); // walk
        idle();
        assertEquals("0", query(list.s(), "select max_speed from treksDescriptionTable where position = 2"));
    }

    @Test
    public void renameGivesTheTrackANewName() {
        ListTrekFragment list = open();
        act(list, 0, R.id.item_rename);
        ((EditText) dialog().findViewById(R.id.edittext)).setText("hill");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("hill", query(list.s(), "select name from treksDescriptionTable where position = 2"));
        assertEquals("hill,bike", names(list));
    }

    @Test
    public void deletingTheRecordedTrackRemovesItsRowsAndStopsTheRecording() {
        ListTrekFragment list = open();
        MainActivity activity = (MainActivity) list.s();
        activity.writingTrek = true;
        App.instance.recordingTrekPosition = 2;
        act(list, 0, R.id.item_delete);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> list.allTreksFragment.items.size() == 1);
        assertEquals("bike", names(list));
        ((android.widget.SearchView) list.menu.findItem(R.id.search).getActionView()).setQuery("k", false);
        idle();
        assertEquals("bike", names(list)); // both names have a "k": the deleted one is gone from the unfiltered list too
        assertEquals("1", query(activity, "select distinct position from trekstable"));
        assertEquals("1", query(activity, "select position from treksDescriptionTable"));
        assertFalse(activity.writingTrek);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exportWritesAGpxFileAndShareSendsIt() throws Exception {
        ListTrekFragment list = open();
        MainActivity activity = (MainActivity) list.s();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        act(list, 1, R.id.item_export);
        await(() -> ShadowToast.getLatestToast() != null);
        File[] files = new File(StorageUtils.getStorageDir(activity), "GPX_EXPORT").listFiles();
        String gpx = new String(Files.readAllBytes(files[0].toPath()));
        assertTrue(gpx.contains("<name>bike</name>"));
        assertEquals(4, gpx.split("<trkpt ").length);

        act(list, 1, R.id.item_share);
        Intent chooser = started(activity, Intent.ACTION_CHOOSER);
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // offline the dialog offers Bluetooth only
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        act(list, 1, R.id.item_share);
        assertTrue(dialog().getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() != View.VISIBLE); // no SMS for tracks
        dialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        assertEquals("com.android.bluetooth", started(activity, Intent.ACTION_SEND).getPackage());
    }

    @Test
    public void moveToGroupPutsTheSelectedTracksIntoIt() {
        ListTrekFragment list = open();
        act(list, 0, R.id.item_move_to_group);
        pickGroup(list, 1);
        assertEquals("1,1", query(list.s(), "select groups from treksDescriptionTable"));
        assertNull(list.t().E("ACTION_MODE_TAG"));
    }

    @Test
    public void selectionModeCountsTheCheckedTracksAndEndsWithTheLast() {
        ListTrekFragment list = open();
        MainActivity activity = (MainActivity) list.s();
        StringBuilder errors = new StringBuilder(); // the event bus logs a subscriber's exception
        java.util.logging.Handler handler = busErrors(errors);
        row(list, 0).findViewById(R.id.leftPart).performLongClick();
        idle();
        ActionModeHelper mode = list.actionMode;
        assertEquals("1", mode.mode.getTitle().toString());
        assertTrue(row(list, 0).isSelected());
        row(list, 1).findViewById(R.id.leftPart).performClick(); // a tap now checks, it opens no map
        idle();
        assertEquals("2", mode.mode.getTitle().toString());
        assertFalse(mode.menuItem.isVisible()); // rename is for one track only
        assertNull(activity.s().E("MAP_TRAK_TAG"));
        row(list, 1).findViewById(R.id.leftPart).performClick();
        row(list, 0).findViewById(R.id.leftPart).performClick();
        idle();
        assertNull(list.actionMode);
        java.util.logging.Logger.getLogger("EventBus").removeHandler(handler);
        assertFalse(errors.toString(), errors.toString().contains("ListTrekFragment"));

        // cancelling the delete, or a blank new name, changes nothing
        act(list, 0, R.id.item_delete);
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        act(list, 0, R.id.item_rename);
        ((EditText) dialog().findViewById(R.id.edittext)).setText("  ");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("bike,walk", query(activity, "select name from treksDescriptionTable order by position"));
        assertEquals("1,2", query(activity, "select distinct position from trekstable order by position"));
    }

    @Test
    public void withoutStoragePermissionExportAsksForItAndAnotherTrackKeepsTheRecording() {
        ListTrekFragment list = open();
        MainActivity activity = (MainActivity) list.s();
        act(list, 0, R.id.item_export);
        boolean asked = false;
        for (Object fragment : activity.s().I()) asked |= fragment instanceof ProgressDialogOwner;
        assertTrue(asked);
        assertFalse(new File(StorageUtils.getStorageDir(activity), "GPX_EXPORT").exists());

        activity.writingTrek = true;
        App.instance.recordingTrekPosition = 1;
        act(list, 0, R.id.item_delete);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> list.allTreksFragment.items.size() == 1);
        assertTrue(activity.writingTrek);
    }

    @Test
    public void insideAGroupMovedAwayTracksLeaveAndAnEmptyGroupOffersItsButton() {
        ListTrekFragment list = open();
        sql(list.s(), "insert into GROUP_TREKS_TABLE (name) values ('rides')");
        shadowOf(list.s()).clickMenuItem(R.id.groups);
        idle();
        pickGroup(list, 1);
        await(() -> list.allTreksFragment.items.size() == 1);
        act(list, 0, R.id.item_move_to_group);
        pickGroup(list, 2);
        assertEquals("2", query(list.s(), "select groups from treksDescriptionTable where position = 1"));
        assertTrue(list.allTreksFragment.items.isEmpty());
        View empty = list.rootView.findViewById(R.id.viewEmptyList);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.empty_item_button).getVisibility());
    }

    @Test
    public void addTracksInAnEmptyGroupPutsTheChosenTrackIntoIt() {
        ListTrekFragment list = open();
        sql(list.s(), "insert into GROUP_TREKS_TABLE (name) values ('rides')");
        shadowOf(list.s()).clickMenuItem(R.id.groups);
        idle();
        pickGroup(list, 2);
        View empty = list.rootView.findViewById(R.id.viewEmptyList);
        await(() -> empty.getVisibility() == View.VISIBLE);
        empty.findViewById(R.id.empty_item_button).performClick();
        idle();
        GroupSelectionFragment picker = (GroupSelectionFragment) ((MainActivity) list.s()).s().I().stream().filter(f -> f instanceof GroupSelectionFragment).findFirst().get();
        await(() -> picker.trekList != null);
        picker.allTreksFragment.recyclerView.getLayoutManager().q(0).performClick(); // walk
        picker.selectionMode.actionMode.getMenu().performIdentifierAction(R.id.item_ok, 0);
        await(() -> list.allTreksFragment.items.size() == 1);
        assertEquals("2", query(list.s(), "select groups from treksDescriptionTable where position = 2"));
        assertEquals("walk", names(list));
        assertEquals("rides", ((MainActivity) list.s()).getActionBarHolder().bar.getTitle().toString());
    }
}
