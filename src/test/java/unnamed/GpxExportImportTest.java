package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.BackupTest.count;
import static unnamed.BackupTest.start;
import static unnamed.BackupTest.until;

import android.app.AlertDialog;
import android.location.Location;
import android.preference.PreferenceManager;
import android.widget.EditText;

import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Export and import (drawer nav_export_import): all points to GPX_EXPORT, and a GPX file chosen from a folder back into the database. */
@RunWith(RobolectricTestRunner.class)
public class GpxExportImportTest {
    /** Opens the export/import menu and picks an item. */
    static void choose(MainActivity activity, int item) {
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_export_import));
        until(() -> true);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        until(() -> true);
    }

    /** Imports the named file and waits for its result toast. */
    static void importFile(MainActivity activity, File file) {
        pick(activity, file);
        until(() -> ShadowToast.getLatestToast() != null);
    }

    /** Picks the named file in the import chooser, which opens in the file's folder. */
    static void pick(MainActivity activity, File file) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("KEY_PATH", file.getParent()).commit();
        ShadowToast.reset();
        choose(activity, 3);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        int index = Arrays.asList(((FileChooserDialog) activity.s().I().get(activity.s().I().size() - 1)).fileNames).indexOf(file.getName());
        shadowOf(chooser).clickOnItem(index);
    }

    @Test
    public void exportedPointsReimportToTheSameRows() throws Exception {
        MainActivity activity = start();
        for (int i = 0; i < 2; i++) {
            Location fix = new Location("gps");
            fix.setLatitude(55.5 + i);
            fix.setLongitude(37.25);
            TrekDatabaseHelper.renameSavedPoint(activity, TrekDatabaseHelper.insertLocation(fix, activity, true), "Fish & \"Chips\" <" + i + ">");
        }
        choose(activity, 0);
        File folder = new File(StorageUtils.getStorageDir(activity), "GPX_EXPORT");
        until(() -> folder.list() != null && folder.list().length == 1);
        File exported = folder.listFiles()[0];
        until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.file_saved_in_folder_GPX_EXPORT), ShadowToast.getTextOfLatestToast());

        new TrekDatabaseHelper(activity).getWritableDatabase().delete("savedpoints", null, null);
        importFile(activity, exported);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains(activity.getString(R.string.points) + " 2 "));
        assertEquals(2, count("savedpoints"));
        android.database.Cursor names = SavePointTest.query("select name from savedpoints order by latitude");
        assertEquals("Fish & \"Chips\" <0>", names.getString(0));
    }

    @Test
    public void aFailedImportIsReportedAndLeavesTheDatabaseFree() throws Exception {
        MainActivity activity = start();
        File bad = new File(activity.getCacheDir(), "gpx/bad.gpx"), good = new File(bad.getParent(), "good.gpx");
        bad.getParentFile().mkdirs();
        Files.write(bad.toPath(), "<gpx><wpt lat=\"abc\" lon=\"37.1\"><name>bad</name></wpt></gpx>".getBytes());
        Files.write(good.toPath(), "<gpx><wpt lat=\"55.1\" lon=\"37.1\"><name>good</name></wpt></gpx>".getBytes());
        pick(activity, bad);
        String error = activity.getString(R.string.error_message_import_gpx_format, "For input string: \"abc\"");
        until(() -> error.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));

        // a typed point saves, and a good file imports
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_maintain_its_point));
        until(() -> true);
        AlertDialog typed = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) typed.findViewById(R.id.editLatitude)).setText("55.5");
        ((EditText) typed.findViewById(R.id.editLongitude)).setText("37.25");
        typed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        until(() -> count("savedpoints") == 1);
        importFile(activity, good);
        assertEquals(2, count("savedpoints"));
    }

    @Test
    public void aGpxOpenedFromAnotherAppImportsItsTrackPointAndRoute() throws Exception {
        File gpx = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "in/trip.gpx");
        gpx.getParentFile().mkdirs();
        try (FileWriter out = new FileWriter(gpx)) {
            out.write("\uFEFF<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<gpx version=\"1.1\">"
                    + "<wpt lat=\"55.1\" lon=\"37.1\"><name>spring</name></wpt>"
                    + "<trk><name>walk</name><trkseg><trkpt lat=\"55.2\" lon=\"37.2\"/><trkpt lat=\"55.3\" lon=\"37.3\"/></trkseg></trk>"
                    + "<rte><name>way</name><rtept lat=\"55.4\" lon=\"37.4\"/><rtept lat=\"55.5\" lon=\"37.5\"/></rte></gpx>");
        }
        ShadowToast.reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.fromFile(gpx))).setup().get();
        until(() -> ShadowToast.getLatestToast() != null);
        assertEquals(activity.getString(R.string.imported_treks) + " 1 " + activity.getString(R.string.points) + " 1 "
                + activity.getString(R.string.routes) + " 1", ShadowToast.getTextOfLatestToast());
        assertEquals(1, count("savedpoints"));
        assertEquals(1, count("treksDescriptionTable"));
        assertEquals(2, count("trekstable"));
        assertEquals(1, count("ROUTE_DESCRIPTION_TABLE"));
        assertEquals(2, count("ROUTE_POINTS_TABLE"));

        // the imported track and route export from the same menu, each into its own file
        File folder = new File(StorageUtils.getStorageDir(activity), "GPX_EXPORT");
        for (int item = 1; item <= 2; item++) {
            ShadowToast.reset();
            choose(activity, item);
            until(() -> ShadowToast.getLatestToast() != null);
            assertEquals(activity.getString(R.string.file_saved_in_folder_GPX_EXPORT), ShadowToast.getTextOfLatestToast());
        }
        assertEquals(2, folder.list().length);
    }
}
