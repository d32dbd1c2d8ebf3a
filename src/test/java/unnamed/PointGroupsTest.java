package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.PointsListTest.*;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;
import com.pellafen.susanin.views.lists.ListPointFragment;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Groups and tags of points, the points filter, and the menu of a point's marker on the map. */
@RunWith(RobolectricTestRunner.class)
public class PointGroupsTest {
    /** Adds groups (tags) "Work" (1) and "Home" (2); links[i] = {group, point}: the point's group and tag. */
    static void groups(long[]... links) {
        TrekDatabaseHelper helper = new TrekDatabaseHelper(app());
        SQLiteDatabase db = helper.getWritableDatabase();
        for (String name : new String[]{"Work", "Home"}) {
            ContentValues v = new ContentValues();
            v.put("name", name);
            db.insert("GROUP_POINTS_TABLE", null, v);
        }
        for (long[] link : links) {
            db.execSQL("INSERT INTO gpcr (t_id, p_id) VALUES (?, ?)", new Object[]{link[0], link[1]});
            db.execSQL("UPDATE savedpoints SET groups = ? WHERE id = ?", new Object[]{link[0], link[1]});
        }
        helper.close();
    }

    static GroupPointsFragment openGroups(ListPointFragment list) {
        list.T(list.menu.findItem(R.id.groups));
        idle();
        GroupPointsFragment groups = list.groupsFragment;
        waitFor(() -> groups.adapter != null);
        return groups;
    }

    @Test
    public void picksTheCurrentGroup() {
        long a = point("A", 55);
        point("B", 56);
        groups(new long[]{2, a});
        MainActivity activity = start();
        ListPointFragment list = openList(activity);
        GroupPointsFragment groups = openGroups(list);
        assertEquals(3, groups.recyclerView.getAdapter().a()); // all points, Work, Home
        groups.recyclerView.getLayoutManager().q(2).performClick();
        reloaded(list, "B A");
        assertEquals("A", names(list));
        assertEquals(2, PreferenceManager.getDefaultSharedPreferences(activity).getInt("PREF_CURRENT_GROUP_ID_POINTS", -1));
        assertEquals("Home", activity.getActionBar().getTitle());
    }

    @Test
    public void createsRenamesAndDeletesGroups() {
        long a = point("A", 55);
        groups(new long[]{2, a});
        ListPointFragment list = openList(start());
        GroupPointsFragment groups = openGroups(list);
        groups.rootView.findViewById(R.id.groupPointFab).performClick();
        idle();
        answer("Trip");
        assertEquals("Work;Home;Trip", sql("select name from GROUP_POINTS_TABLE order by id"));
        groups.rootView.findViewById(R.id.groupPointFab).performClick();
        idle();
        answer("Trip"); // a name in use: only a warning
        assertEquals(app().getString(R.string.group_already_exist), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage());
        assertEquals("3", sql("select count(*) from GROUP_POINTS_TABLE"));
        groups.recyclerView.getLayoutManager().q(1).performLongClick();
        idle();
        groups.actionMode.actionMode.getMenu().performIdentifierAction(R.id.item_rename, 0);
        idle();
        answer("Job");
        groups.recyclerView.getLayoutManager().q(2).performLongClick();
        idle();
        groups.actionMode.actionMode.getMenu().performIdentifierAction(R.id.item_delete, 0);
        idle();
        answer(null);
        assertEquals("Job;Trip", sql("select name from GROUP_POINTS_TABLE order by id"));
        // the group's point stays, without group and tag
        assertEquals("A null", sql("select name || ' ' || ifnull(groups, 'null') from savedpoints"));
        assertEquals("0", sql("select count(*) from gpcr"));
        assertEquals(3, groups.recyclerView.getAdapter().a());
    }

    @Test
    public void theFilterShowsOrHidesTaggedPointsAndOldOnes() {
        long a = point("A", 55);
        long b = point("B", 56);
        point("C", 57);
        groups(new long[]{2, a});
        TrekDatabaseHelper helper = new TrekDatabaseHelper(app());
        helper.getWritableDatabase().execSQL("UPDATE savedpoints SET time = ? WHERE id = ?", new Object[]{System.currentTimeMillis() - 3L * 24 * 3600 * 1000, b});
        helper.close();
        MainActivity activity = start();
        ListPointFragment list = openList(activity);
        list.T(list.menu.findItem(R.id.itemFilter));
        idle();
        FilterFragment filter = (FilterFragment) list.t().I().stream().filter(f -> f instanceof FilterFragment).findFirst().get();
        filter.K.findViewById(R.id.btnNoTags).performClick();
        idle();
        TagSelectionSheet sheet = (TagSelectionSheet) activity.s().I().stream().filter(f -> f instanceof TagSelectionSheet).findFirst().get();
        RecyclerView tags = sheet.K.findViewById(R.id.rvTags);
        for (int i = 0; i < tags.getAdapter().a(); i++) {
            View chip = tags.getLayoutManager().q(i);
            if ("Home".contentEquals(((TextView) chip).getText())) chip.performClick();
        }
        sheet.onDismiss(sheet.getDialog());
        filter.K.findViewById(R.id.btnBack).performClick();
        reloaded(list, "C B A");
        assertEquals("A", names(list)); // shown: the tagged point
        assertEquals("0_2", PreferenceManager.getDefaultSharedPreferences(activity).getString("filter_point_t", null));

        list.T(list.menu.findItem(R.id.itemFilter));
        idle();
        filter = (FilterFragment) list.t().I().stream().filter(f -> f instanceof FilterFragment).findFirst().get();
        ((com.google.android.material.chip.ChipGroup) filter.K.findViewById(R.id.chipGroupOptions)).check(R.id.chipOptionHide);
        ((com.google.android.material.chip.ChipGroup) filter.K.findViewById(R.id.chipGroupOptionsByDate)).check(R.id.chipIntervalDay);
        filter.K.findViewById(R.id.btnBack).performClick();
        reloaded(list, "A");
        assertEquals("C", names(list)); // hidden: the tagged one; and only the last day (B is 3 days old)
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(activity).getString("filter_point_d", null));

        // a custom range may start days back: typed into the picker's fields, it is taken
        list.T(list.menu.findItem(R.id.itemFilter));
        idle();
        FilterFragment custom = (FilterFragment) list.t().I().stream().filter(f -> f instanceof FilterFragment).findFirst().get();
        ((com.google.android.material.chip.ChipGroup) custom.K.findViewById(R.id.chipGroupOptionsByDate)).check(R.id.chipIntervalCustom);
        idle();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        tree(picker.getWindow().getDecorView()).stream().filter(v -> v instanceof MaterialDatePicker.CheckableButton).findFirst().get().performClick();
        java.util.List<View> fields = tree(picker.getWindow().getDecorView()).stream().filter(v -> v instanceof EditText).toList();
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        long start = CalendarUtil.today().getTimeInMillis() - 5L * 24 * 3600 * 1000;
        ((EditText) fields.get(0)).setText(format.format(start));
        ((EditText) fields.get(1)).setText(format.format(CalendarUtil.today().getTimeInMillis()));
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Long.valueOf(start), custom.filterState.dateRange.first);
    }

    /** The view and all the views under it. */
    static java.util.List<View> tree(View root) {
        java.util.List<View> views = new java.util.ArrayList<>(java.util.List.of(root));
        for (int i = 0; i < views.size(); i++) {
            if (views.get(i) instanceof android.view.ViewGroup group) for (int j = 0; j < group.getChildCount(); j++) views.add(group.getChildAt(j));
        }
        return views;
    }

    @Test
    public void theMarkerMenuSharesCopiesRenamesExportsOpensAndDeletesThePoint() throws Exception {
        long id = point("A", 55);
        grantStorage();
        MainActivity activity = start();
        openList(activity).recyclerView.getLayoutManager().q(0).performClick();
        idle();
        MapFragment map = (MapFragment) activity.s().E("MAP_POINT_TAG");
        waitFor(() -> map.pointsLayer != null && !map.pointsLayer.points.isEmpty());
        MapRenderer renderer = map.googleMap.delegate;
        assertEquals(1, renderer.markers().size());
        Marker marker = map.pointsLayer.points.get(0).marker;
        // menu rows: share, delete, rename, description, export, copy, navigate
        int[] rows = {0, 5, 2, 4, 3, 1};
        android.graphics.Point at = renderer.toScreen(marker.getPosition());
        renderer.tap(at.x, at.y);
        for (int row : rows) {
            renderer.tapInfoWindow(marker);
            idle();
            ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, row, row);
            idle();
            if (row == 2) answer("Camp");
        }
        assertTrue(((android.content.Intent) started(android.content.Intent.ACTION_CHOOSER).getParcelableExtra(android.content.Intent.EXTRA_INTENT)).getStringExtra(android.content.Intent.EXTRA_TEXT).contains("55"));
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains("55"));
        String[] gpx = new File(StorageUtils.getStorageDir(app()), "GPX_EXPORT").list();
        assertTrue(gpx[0], gpx.length == 1 && gpx[0].contains("Camp"));
        assertTrue(map.t().I().stream().anyMatch(f -> f instanceof DescriptionPointFragment));
        assertEquals("", sql("select id from savedpoints where id = " + id));
        assertEquals(0, renderer.markers().size());
    }

    @Test
    public void anEmptyGroupOffersToAddPoints() {
        point("A", 55);
        long b = point("B", 56);
        groups();
        MainActivity activity = start();
        ListPointFragment list = openList(activity);
        openGroups(list).recyclerView.getLayoutManager().q(1).performClick(); // Work: no points yet
        waitFor(() -> list.recyclerView.getAdapter() instanceof ClickTarget);
        android.view.ViewGroup empty = (android.view.ViewGroup) list.recyclerView.getLayoutManager().q(0);
        empty.getChildAt(1).performClick(); // "add points"
        idle();
        ListSelectionFragment picker = (ListSelectionFragment) activity.s().I().stream().filter(f -> f instanceof ListSelectionFragment).findFirst().get();
        waitFor(() -> picker.recyclerView.getAdapter() != null);
        picker.recyclerView.getLayoutManager().q(0).performClick();
        picker.selectionMode.actionMode.getMenu().performIdentifierAction(R.id.item_ok, 0);
        idle();
        assertEquals("1", sql("select groups from savedpoints where id = " + b));
        waitFor(() -> list.points != null);
        assertEquals("B", names(list));
    }
}
