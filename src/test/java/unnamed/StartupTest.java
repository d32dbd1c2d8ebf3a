package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;

import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;
import com.pellafen.susanin.services.MyService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The start's dialogs and requests (job 21), and back walking out to the exit question (job 22). */
@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> dialogTitles() {
        List<String> titles = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog instanceof AlertDialog) {
                titles.add(String.valueOf(shadowOf((AlertDialog) dialog).getTitle()));
            }
        }
        return titles;
    }

    @Test
    public void firstStartAsksPermissionsChecksSpeechShowsTheTourAndBackWalksToTheExitQuestion() {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult ttsCheck = shadow.getNextStartedActivityForResult();
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, ttsCheck.intent.getAction());
        assertEquals(337, ttsCheck.requestCode);
        assertEquals(1, shadow.getLastRequestedPermission().requestCode);
        assertTrue(activity.s().I().get(1) instanceof OnboardingStepFragment);

        activity.onBackPressed(); // the tour takes the first press
        idle();
        assertEquals(1, activity.s().I().size());
        activity.onBackPressed(); // the map asks before leaving
        idle();
        assertTrue(activity.s().I().get(1) instanceof ExitConfirmDialog);
        assertFalse(activity.isFinishing());

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO}, new int[]{0, 0});
        idle();
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void laterStartPromptsGpsUpgradeMigrationDeletesNotBoughtFilesAndOffersSpeechData() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File notBought = new File(context.getFilesDir(), "sheet.ozf");
        assertTrue(notBought.createNewFile());
        File oldMaps = new File(Environment.getExternalStorageDirectory(), "SUSANIN_MAPS");
        assertTrue(new File(oldMaps, "old.ozf").getParentFile().mkdirs() && new File(oldMaps, "old.ozf").createNewFile());
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("first_showcase", false)
                .putString("PREF_NOT_BOUGHT_KEY", notBought.getPath()).commit();
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled("gps", false);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertFalse(notBought.exists());
        List<String> titles = dialogTitles();
        assertTrue(titles.contains(context.getString(R.string.attention)));
        assertTrue(titles.contains(context.getString(R.string.about_upgrade_title)));
        assertTrue(titles.contains(context.getString(R.string.dialog_title_ask_for_migration)));

        activity.onActivityResult(337, 0, null); // no speech data: the download is offered
        idle();
        assertTrue(dialogTitles().contains(context.getString(R.string.non_installed)));
        activity.onActivityResult(337, 1, null);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("PREF_CHECK_TTS", true));
    }
}
