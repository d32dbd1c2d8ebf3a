package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;

import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;
import com.pellafen.susanin.views.lists.ListPointFragment;
import com.pellafen.susanin.views.lists.ListTrekFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The main screen starts on the map, and its drawer items open their screens. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsOnTheMapAndTheDrawerOpensTheLists() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertTrue(activity.s().E("MAP_TAG") instanceof MapFragment);
        assertNotNull(activity.getActionBarHolder());
        Menu drawer = activity.navigationView.getMenu();

        activity.onNavigationItemSelected(drawer.findItem(R.id.nav_points_list_title));
        idle();
        assertTrue(activity.s().E("LIST_POINTS_TAG") instanceof ListPointFragment);

        activity.onNavigationItemSelected(drawer.findItem(R.id.nav_title_section_treks));
        idle();
        assertTrue(activity.s().E(DateFormats.LIST_TAG) instanceof ListTrekFragment);

        activity.onNavigationItemSelected(drawer.findItem(R.id.nav_section_map));
        idle();
        assertTrue(activity.s().E("MAP_TAG") instanceof MapFragment);

        activity.onNavigationItemSelected(drawer.findItem(R.id.nav_title_section_compass));
        idle();
        assertTrue(activity.compassEnabled);
        assertTrue(activity.s().E(CompassFragment.TAG) instanceof CompassFragment);

        activity.onNavigationItemSelected(drawer.findItem(R.id.nav_title_section_exit));
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theOtherDrawerItemsOpenTheirScreens() {
        // without a location permission, saving a point and recording a track first explain the permission
        Object[][] items = {{R.id.nav_title_section_settings, SettingsHostFragment.class},
                {R.id.nav_title_section_routes, TrekListFragment.class}, {R.id.nav_section_load_map, LoadMapsFragment.class},
                {R.id.nav_section_about, MailFragment.class}, {R.id.nav_backup, CalendarFragment.class},
                {R.id.nav_export_import, ExportImportDialog.class}, {R.id.nav_cloud_sync, DriveSyncDialogFragment.class},
                {R.id.nav_title_section_beer, DonateDialogFragment.class},
                {R.id.nav_saved_point_button, ProgressDialogOwner.class},
                {R.id.nav_maintain_its_point, SaveCoordinatesDialog.class},
                {R.id.nav_title_section_write_trek, ProgressDialogOwner.class}};
        for (Object[] item : items) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            idle();
            activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem((Integer) item[0]));
            idle();
            java.util.List<Object> shown = new java.util.ArrayList<>(activity.s().I());
            shown.addAll(((MapFragment) activity.s().E("MAP_TAG")).t().I());
            boolean found = false;
            for (Object fragment : shown) {
                found |= fragment.getClass() == item[1];
            }
            assertTrue(((Class<?>) item[1]).getSimpleName(), found);
        }
    }

    @Test
    public void deniedPermissionsAreExplainedOneAtATime() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.onRequestPermissionsResult(1,
                new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.RECORD_AUDIO"},
                new int[]{-1, -1});
        idle();
        // the first denied permission is explained now, the second waits in the queue
        assertEquals(1, activity.pendingPermissions.size());
        assertEquals("android.permission.RECORD_AUDIO", activity.pendingPermissions.get(0));
        EventBus.getDefault().post(new TaggedValue(15));
        idle();
        assertEquals(null, activity.pendingPermissions);
    }

    @Test
    public void aSavedPointOpensItsNewPointSheet() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // the service reports a saved point (code 18 with its id): the activity opens the sheet to name it
        EventBus.getDefault().post(new TaggedValue(Long.valueOf(1), false));
        idle();
        boolean shown = false;
        for (Object fragment : activity.s().I()) shown |= fragment instanceof NewPointDialogFragment;
        assertTrue(shown);
    }
}
