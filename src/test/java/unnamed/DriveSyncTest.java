package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.BackupTest.count;
import static unnamed.BackupTest.until;

import android.app.Dialog;
import android.location.Location;
import android.widget.TextView;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;

import java.io.File;
import java.nio.file.Files;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Drive sync (drawer nav_cloud_sync): points.gpx in SUSANIN_BACKUP on the local Drive folder. */
@RunWith(RobolectricTestRunner.class)
public class DriveSyncTest {
    static Dialog open(MainActivity activity) {
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_cloud_sync));
        until(() -> true);
        return ShadowAlertDialog.getLatestDialog();
    }

    /** The Drive folder's points.gpx ("null" while there is none). */
    static String pointsFile(File drive) {
        try (Stream<java.nio.file.Path> files = Files.walk(drive.toPath())) {
            for (Object p : files.toArray()) {
                if (p.toString().endsWith("points.gpx")) return new String(Files.readAllBytes((java.nio.file.Path) p));
            }
        } catch (java.io.IOException e) {
            // not there yet
        }
        return "null";
    }

    @Test
    public void uploadThenDownloadRoundTripsThePointsThroughTheDriveFolder() throws Exception {
        MainActivity activity = BackupTest.start();
        File drive = new File(activity.getFilesDir(), "drive");
        AccountStore.forContext(activity).signInAccount = new GoogleSignInAccount("user@mail.example", "User", null);
        Location fix = new Location("gps");
        fix.setLatitude(55.5);
        fix.setLongitude(37.25);
        TrekDatabaseHelper.renameSavedPoint(activity, TrekDatabaseHelper.insertLocation(fix, activity, true), "Fish & Chips <2>");
        Dialog dialog = open(activity);
        dialog.findViewById(R.id.btnUpload).performClick();
        until(() -> pointsFile(drive).contains("Fish &amp; Chips &lt;2&gt;"));

        new TrekDatabaseHelper(activity).getWritableDatabase().delete("savedpoints", null, null);
        dialog.findViewById(R.id.btnDownload).performClick();
        until(() -> count("savedpoints") == 1);
        assertEquals("Fish & Chips <2>", SavePointTest.query("select name from savedpoints").getString(0));
        AccountStore.forContext(activity).signInAccount = null;
    }

    @Test
    public void withoutAnAccountTheButtonsStopAtSignInThenTheSignedInAccountIsShownAndSignsOut() {
        MainActivity activity = BackupTest.start();
        AccountStore.forContext(activity).signInAccount = null;
        while (shadowOf(activity).getNextStartedActivityForResult() != null) ; // the start-up's checks
        Dialog dialog = open(activity);
        dialog.findViewById(R.id.btnDownload).performClick();
        until(() -> true);
        assertEquals(7411, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        dialog.findViewById(R.id.btnUpload).performClick();
        until(() -> true);
        android.content.Intent signIn = shadowOf(activity).getNextStartedActivityForResult().intent;
        File drive = new File(activity.getFilesDir(), "drive");
        assertFalse(drive.exists());
        assertTrue(dialog.isShowing());

        // the sign-in returns with an account: it is shown and the waiting upload goes on
        point(activity, "home", 55);
        AccountStore.forContext(activity).signInAccount = new GoogleSignInAccount("user@mail.example", "User", null);
        shadowOf(activity).receiveResult(signIn, android.app.Activity.RESULT_OK, null);
        until(() -> pointsFile(drive).contains("home"));
        assertEquals("user@mail.example", ((TextView) dialog.findViewById(R.id.tvEmail)).getText().toString());
        dialog.findViewById(R.id.btnAccount).performClick(); // signs out
        until(() -> true);
        assertEquals(null, AccountStore.forContext(activity).signInAccount);
        assertEquals(activity.getString(R.string.account_not_selected), ((TextView) dialog.findViewById(R.id.tvName)).getText().toString());
    }

    static void point(MainActivity activity, String name, double lat) {
        Location fix = new Location("gps");
        fix.setLatitude(lat);
        fix.setLongitude(37.25);
        TrekDatabaseHelper.renameSavedPoint(activity, TrekDatabaseHelper.insertLocation(fix, activity, true), name);
    }

    static String message(android.app.AlertDialog dialog) {
        return String.valueOf(shadowOf(dialog).getMessage());
    }

    @Test
    public void emptySidesAreReportedAndAMergeKeepsThePointsOfBoth() throws Exception {
        MainActivity activity = BackupTest.start();
        File drive = new File(activity.getFilesDir(), "drive");
        AccountStore.forContext(activity).signInAccount = new GoogleSignInAccount("user@mail.example", "User", null);
        String none = activity.getString(R.string.drive_sync_no_points_message);
        open(activity).findViewById(R.id.btnUpload).performClick(); // nothing on either side
        until(() -> none.equals(message(ShadowAlertDialog.getLatestAlertDialog())));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        open(activity).findViewById(R.id.btnDownload).performClick();
        until(() -> none.equals(message(ShadowAlertDialog.getLatestAlertDialog())));

        point(activity, "drivePoint", 56);
        open(activity).findViewById(R.id.btnUpload).performClick();
        until(() -> pointsFile(drive).contains("drivePoint"));
        new TrekDatabaseHelper(activity).getWritableDatabase().delete("savedpoints", null, null);
        point(activity, "devicePoint", 57);
        Dialog sync = open(activity);
        sync.findViewById(R.id.btnUpload).performClick(); // each side has a point the other lacks
        until(() -> ShadowAlertDialog.getLatestAlertDialog() != sync);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // upload all, keep Drive's here
        until(() -> pointsFile(drive).contains("drivePoint") && pointsFile(drive).contains("devicePoint") && count("savedpoints") == 2);
        AccountStore.forContext(activity).signInAccount = null;
    }
}
