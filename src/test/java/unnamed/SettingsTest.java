package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.preference.Preference;

import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;
import com.pellafen.susanin.services.MyService;
import com.pellafen.susanin.views.SettingsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The settings screen from the drawer: each preference stores its value and the app follows it. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    /** A started main screen past its tour and offers, with the settings opened from the drawer. */
    static SettingsFragment open(MainActivity[] out) {
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("first_showcase", false).putBoolean("osm_showcase", false).commit();
        MainActivity activity = out[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_title_section_settings));
        idle();
        idle();
        SettingsHostFragment host = (SettingsHostFragment) activity.mapFragment.t().E("SettingsFragment");
        return (SettingsFragment) host.t().E(SettingsHostFragment.SETTINGS_TAG);
    }

    /** A tap on the preference's row (found by its title); a list preference then picks its item. */
    static void click(SettingsFragment settings, String key, int item) {
        row(settings, key).performClick();
        idle();
        if (item >= 0) shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(item);
        idle();
    }

    static View row(SettingsFragment settings, String key) {
        Preference preference = settings.e(key);
        ViewGroup list = (ViewGroup) ((ViewGroup) ((ViewGroup) settings.K).getChildAt(0)).getChildAt(0);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(android.R.id.title);
            if (title != null && preference.getTitle().toString().equals(title.getText().toString())) return list.getChildAt(i);
        }
        fail("no row " + key);
        return null;
    }

    /** The user lets go of the row's seek bar at the given value. */
    static void slide(SettingsFragment settings, String key, int progress) {
        SeekBar bar = row(settings, key).findViewById(android.R.id.progress);
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        idle();
    }

    @After
    public void resetTheServiceStatics() {
        MyService.accuratePointMode = false;
        ShakeDetector.threshold = 13;
    }

    @Test
    public void preferencesStoreTheirValuesAndTheMapFollows() {
        MainActivity[] a = new MainActivity[1];
        SettingsFragment settings = open(a);
        MainActivity activity = a[0];
        // the settings cover the map: its buttons hide (code 17)
        assertEquals(View.GONE, activity.mapFragment.buttonsHolder.menuFab.getVisibility());

        click(settings, "pref_coordinates_format_display", 2);
        assertEquals("2", activity.preferences.getString("pref_coordinates_format_display", null));
        assertEquals(activity.getString(R.string.degrees_minutes_seconds), settings.e("pref_coordinates_format_display").getSummary());
        click(settings, "pref_m_button_switch", -1);
        assertEquals(1, activity.preferences.getInt("PREF_MAP_MENU_BUTTON", 0));
        click(settings, "pref_orientation_settings", 2);
        assertTrue(activity.preferences.getBoolean("PREF_ORIENTATION", false));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        click(settings, "shakeSwitch", -1);
        assertFalse(settings.e("seekBarPreferenceShakeSensitivity").isEnabled());
        click(settings, "acc_point_type", 1);
        assertTrue(MyService.accuratePointMode);

        click(settings, "pref_rec_button_switch", -1);

        // back closes the settings: the map's buttons come back, but not the switched-off record button
        activity.onBackPressed();
        idle();
        idle();
        assertEquals(null, activity.mapFragment.t().E("SettingsFragment"));
        assertEquals(View.VISIBLE, activity.mapFragment.buttonsHolder.savePointFab.getVisibility());
        assertEquals(View.GONE, activity.mapFragment.rootView.findViewById(R.id.recFab).getVisibility());
    }

    @Test
    public void nestedScreensEditTheLocationMarkerAndTheTrackStyle() {
        MainActivity[] a = new MainActivity[1];
        SettingsFragment settings = open(a);
        MainActivity activity = a[0];
        click(settings, "location_icon_prefs", -1);
        SettingsFragment marker = (SettingsFragment) settings.t().I().get(0);
        marker.K.findViewById(R.id.seekBarPointerSize).findViewById(R.id.btnPlus).performClick();
        marker.K.findViewById(R.id.colorPikerCircle).findViewById(R.id.btnColorGreen).performClick();
        assertEquals("110,0,0,5,7,4", activity.preferences.getString("location_icon_settings", null));
        click(marker, "my_location_pointer_type", 1);
        assertEquals(activity.getString(R.string.blue_point), marker.e("my_location_pointer_type").getSummary());
        assertFalse(marker.e("location_icon_settings").isEnabled());
        assertFalse(activity.mapFragment.myLocationOverlay.pointerEnabled);

        activity.onBackPressed();
        idle();
        assertTrue(settings.t().I().isEmpty());
        click(settings, "track_category", -1);
        View chooser = settings.t().I().get(0).K.findViewById(R.id.chooser);
        chooser.findViewById(R.id.btnPlus).performClick();
        chooser.findViewById(R.id.btnColorBlue).performClick();
        assertEquals("5,8", activity.preferences.getString("pref_track_style", null));
        TrekWriter writer = new TrekWriter(activity, null);
        assertEquals(5, writer.color);
        assertEquals(8, writer.width);
    }

    @Test
    public void ownMapsAreRefusedAfterTheCutoffAndMissingMapsResetTheSource() {
        MainActivity[] a = new MainActivity[1];
        SettingsFragment settings = open(a);
        MainActivity activity = a[0];
        // the cutoff date has passed: the update prompt, and the own map stays off
        click(settings, "map_type", 4);
        boolean prompt = false;
        for (Object fragment : settings.w().I()) prompt |= fragment instanceof UpdateAppDialog;
        assertTrue(prompt);
        assertFalse(settings.e("own_map").isEnabled());
        // no OSM map downloaded: back to the default source, with a message
        click(settings, "map_type", 5);
        assertEquals("2", activity.preferences.getString("map_type", null));
        // its OK leads to the OSM maps offer; without the offline satellite file its choice "6" is not listed
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.s().E(SubscriptionDialogLauncher.TAG) instanceof SubscriptionDialogLauncher);
        assertFalse(java.util.Arrays.asList(((androidx.preference.ListPreference) settings.e("map_type")).W).contains("6"));
    }

    @Test
    public void voiceCommentsAskForPermissionsAndVoiceHelpStoresItsChoices() {
        MainActivity[] a = new MainActivity[1];
        SettingsFragment settings = open(a);
        MainActivity activity = a[0];
        click(settings, "pref_sound_comments_switch", -1);
        assertFalse(activity.preferences.getBoolean("pref_sound_comments_switch", true));
        ProgressDialogOwner explain = null;
        for (Object fragment : settings.w().I()) if (fragment instanceof ProgressDialogOwner) explain = (ProgressDialogOwner) fragment;
        ((AlertDialog) explain.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(5, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(activity.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.RECORD_AUDIO");
        click(settings, "pref_sound_comments_switch", -1);
        assertTrue(activity.preferences.getBoolean("pref_sound_comments_switch", false));

        click(settings, "sound_help_category", -1);
        View help = ShadowDialog.getLatestDialog().findViewById(R.id.swEnable).getRootView();
        ((Switch) help.findViewById(R.id.swEnable)).setChecked(true);
        SeekBar interval = help.findViewById(R.id.sbInterval);
        shadowOf(interval).getOnSeekBarChangeListener().onProgressChanged(interval, 3, true);
        assertTrue(activity.preferences.getBoolean("pref_sound_help_switch", false));
        assertEquals("40", activity.preferences.getString("pref_pause_sound_help", null));
    }

    @Test
    public void seekBarsTuneTheRunningService() {
        MainActivity[] a = new MainActivity[1];
        SettingsFragment settings = open(a);
        MainActivity activity = a[0];
        // the service the main screen started (the host's players accept any sound)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        Robolectric.buildService(MyService.class, shadowOf(activity.getApplication()).getNextStartedService()).create().startCommand(0, 1);
        slide(settings, "seekBarPreferenceSignVolume", 5);
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        slide(settings, "seekBarPreferenceShakeSensitivity", 20);
        assertEquals(25, ShakeDetector.threshold);
        click(settings, "track_category", -1);
        slide((SettingsFragment) settings.t().I().get(0), "pref_track_min_distance", 40);
        assertEquals(40, activity.preferences.getInt("pref_track_min_distance", 0));
        assertTrue(ShadowLog.getLogsForTag("FA").toString().contains("settings_track_dis"));
    }
}
