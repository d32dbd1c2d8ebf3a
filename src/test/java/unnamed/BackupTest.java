package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.pellafen.susanin.App;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** Backup (drawer nav_backup): the sizes, the ZIP of the app's data, and the restore that brings it back. */
@RunWith(RobolectricTestRunner.class)
public class BackupTest {
    static void until(BooleanSupplier done) {
        long end = System.nanoTime() + 10_000_000_000L; // the work runs on the io scheduler's thread
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        } while (!done.getAsBoolean() && System.nanoTime() < end);
        assertTrue(done.getAsBoolean());
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        until(() -> true);
        return activity;
    }

    /** Opens the backup screen and its create step, which measures the parts first. */
    static CreateBackupFragment openCreate(MainActivity activity) {
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_backup));
        until(() -> true);
        ((ViewGroup) find(activity, CalendarFragment.class).K).getChildAt(2).performClick();
        until(() -> activity.s().E(CreateBackupFragment.TAG) != null);
        return (CreateBackupFragment) activity.s().E(CreateBackupFragment.TAG);
    }

    static <T> T find(MainActivity activity, Class<T> type) {
        for (Object fragment : activity.s().I()) if (type.isInstance(fragment)) return type.cast(fragment);
        return null;
    }

    static long count(String table) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(App.instance.getDatabasePath("saveTrek").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            return DatabaseUtils.queryNumEntries(db, table);
        } finally {
            db.close();
        }
    }

    static void write(File file) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
    }

    @Test
    public void aBackupZipHoldsTheDataAndRestoresItIntoAClearedApp() throws Exception {
        MainActivity activity = start();
        Location fix = new Location("gps");
        fix.setLatitude(55);
        fix.setLongitude(37);
        TrekDatabaseHelper.insertLocation(fix, activity, true);
        SQLiteDatabase db = new TrekDatabaseHelper(activity).getWritableDatabase();
        ContentValues trek = new ContentValues();
        trek.put("position", 1);
        trek.put("name", "trek");
        db.insert("treksDescriptionTable", null, trek);
        ContentValues route = new ContentValues();
        route.put("name", "route");
        db.insert("ROUTE_DESCRIPTION_TABLE", null, route);
        db.close();
        File photo = new File(StorageUtils.getPhotosDir(activity, true), "1.jpg");
        File tile = new File(TileMath.getOsmDir(), "10/1/1.png");
        File other = new File(StorageUtils.getMapsDir(activity, true), "own/map.ozf");
        File sheet = new File(StorageUtils.getExtraMapsDir(activity), "sheet.map");
        write(sheet);
        write(photo);
        write(tile);
        write(other);

        CreateBackupFragment create = openCreate(activity);
        CalendarFragment calendar = find(activity, CalendarFragment.class);
        assertEquals(3L, create.backupData.sizes.get("photos"));
        assertEquals(3L, create.backupData.sizes.get("osm"));
        assertEquals(3L, create.backupData.sizes.get("other"));
        assertEquals(3L, create.backupData.sizes.get("em"));
        create.K.findViewById(R.id.btnSaveBackup).performClick();
        ShadowActivity.IntentForResult save = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, save.intent.getAction());
        File zip = new File(activity.getCacheDir(), "chosen.zip");
        shadowOf(activity).receiveResult(save.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        until(() -> {
            try (ZipFile z = new ZipFile(zip)) {
                return z.getEntry("saveTrek") != null;
            } catch (Exception e) {
                return false;
            }
        });
        ArrayList<String> names = new ArrayList<>();
        try (ZipFile z = new ZipFile(zip)) {
            Collections.list(z.entries()).forEach(e -> names.add(e.getName()));
        }
        assertTrue(names.toString(), names.contains("prefs") && names.contains("/PHOTO/1.jpg") && names.contains("/OSM/10/1/1.png"));

        // the app is cleared, then the chosen ZIP is restored from the backup screen
        activity.getDatabasePath("saveTrek").delete();
        photo.delete();
        tile.delete();
        other.delete();
        sheet.delete();
        ((ViewGroup) calendar.K).getChildAt(3).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        until(() -> App.instance.dataRestored);
        assertEquals(1, count("savedpoints"));
        assertEquals(1, count("treksDescriptionTable"));
        assertEquals(1, count("ROUTE_DESCRIPTION_TABLE"));
        assertTrue(photo.exists() && tile.exists() && other.exists() && sheet.exists());
        android.app.AlertDialog done = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.message_backup_restore_success), shadowOf(done).getMessage().toString());
    }

    @Test
    public void theSendButtonSharesTheZipThroughTheFileProvider() throws Exception {
        MainActivity activity = start();
        CreateBackupFragment create = openCreate(activity);
        while (shadowOf(activity).getNextStartedActivityForResult() != null) ; // the start-up's checks
        create.K.findViewById(R.id.btnSendBackup).performClick();
        until(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent send = shadowOf(activity).getNextStartedActivityForResult().intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri zip = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(activity.getPackageName() + ".provider", zip.getAuthority());
        File[] written = new File(activity.getCacheDir(), "tmpBackupDir").listFiles();
        try (ZipFile z = new ZipFile(written[0])) {
            assertTrue(z.getEntry("saveTrek") != null && z.getEntry("prefs") != null);
        }
    }

    @Test
    public void freeSpaceRuleAndRestoreErrors() throws Exception {
        MainActivity activity = start();
        File photos = StorageUtils.getPhotosDir(activity, true);
        write(new File(photos, "1.jpg"));
        java.nio.file.Files.createSymbolicLink(new File(photos, "2.jpg").toPath(), new File(photos, "gone.jpg").toPath());
        CreateBackupFragment create = openCreate(activity);
        CalendarFragment calendar = find(activity, CalendarFragment.class);
        // less than the backup plus 100 MB free: both buttons are off and the conclusion shows
        ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 100_000, 10_000, 25_600);
        create.updateStorageInfo();
        assertFalse(create.saveButton.isClickable() || create.sendButton.isClickable());
        assertEquals(View.VISIBLE, create.conclusionView.getVisibility());
        ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 100_000, 90_000, 90_000);
        create.updateStorageInfo();
        assertTrue(create.saveButton.isClickable() && create.sendButton.isClickable());
        assertEquals(View.GONE, create.conclusionView.getVisibility());

        // a photo that is gone when it is zipped ends the backup with the error, not as a success
        while (shadowOf(activity).getNextStartedActivityForResult() != null) ; // the start-up's checks
        ShadowToast.reset();
        create.saveButton.performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(new File(activity.getCacheDir(), "failed.zip"))));
        until(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("2.jpg"));

        // a ZIP whose entry leaves the app's folders is refused before anything is written; typed prefs come back
        File zip = new File(activity.getCacheDir(), "bad.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("prefs"));
            out.write("Integer;PREF_A;7\nBoolean;PREF_B;true\nLong;PREF_C;5\nString;PREF_D;x\nshort;line\n".getBytes());
            out.putNextEntry(new ZipEntry("/PHOTO/../../evil.jpg"));
            out.write(1);
        }
        ShadowToast.reset();
        ((ViewGroup) calendar.K).getChildAt(3).performClick();
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(zip)));
        until(() -> ShadowToast.getLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Invalid entry name"));
        assertFalse(App.instance.dataRestored);
        assertFalse(new File(activity.getFilesDir().getParentFile(), "evil.jpg").exists());
        android.content.SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(activity);
        assertEquals(7, prefs.getInt("PREF_A", 0));
        assertTrue(prefs.getBoolean("PREF_B", false));
        assertEquals(5L, prefs.getLong("PREF_C", 0));
        assertEquals("x", prefs.getString("PREF_D", null));
    }
}
