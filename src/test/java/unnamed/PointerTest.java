package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.maps.model.LatLng;
import com.pellafen.susanin.App;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Locale;

/** Pointer navigation to a saved point from its marker menu: the panel, the lines, the guidance by clips or speech, the stop. */
@RunWith(RobolectricTestRunner.class)
public class PointerTest {
    final Context app = RuntimeEnvironment.getApplication();
    final LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    MainActivity activity;
    MapFragment map;
    long clock;

    static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    static void later(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** A GPS fix fed to the LocationManager, moving at speed m/s on the heading bearing. */
    void fix(double lat, double lon, float accuracy, float speed, float bearing) throws Exception {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setAccuracy(accuracy);
        l.setSpeed(speed);
        l.setBearing(bearing);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(clock += 30_000_000_000L);
        shadowOf(locations).simulateLocation(l);
        settle();
    }

    /** The main screen with location allowed, a saved point at 55.01N 37E, and a first fix at 55N 37E. */
    void start(boolean newHelp, boolean permitted) throws Exception {
        start(newHelp, permitted, "en");
    }

    void start(boolean newHelp, boolean permitted, String lang) throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("first_showcase", false)
                .putBoolean("PREF_NEW_HELP", newHelp).putBoolean("pref_sound_help_switch", true).putString("PREF_LANG", lang).commit();
        if (permitted) shadowOf((android.app.Application) app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        Location point = new Location("gps");
        point.setLatitude(55.01);
        point.setLongitude(37.0);
        TrekDatabaseHelper.insertLocation(point, app, true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        map = (MapFragment) activity.s().E("MAP_TAG");
        map.googleMap.moveCamera(CameraUpdates.getFactory().newLatLngZoom(new LatLng(55.005, 37.0), 14));
        settle();
        fix(55.0, 37.0, 5, 0, 0);
    }

    /** Taps the point's marker and its info window, then the menu's last item (navigate). */
    void navigateToThePoint() throws Exception {
        MapRenderer renderer = map.googleMap.delegate;
        Point at = renderer.toScreen(new LatLng(55.01, 37.0));
        renderer.tap(at.x, at.y);
        renderer.tapInfoWindow(renderer.markerAt(at.x, at.y).handle);
        settle();
        View menu = shadowOf((android.app.Application) app).getLatestPopupWindow().getContentView();
        while (!(menu instanceof ListView)) menu = ((ViewGroup) menu).getChildAt(0);
        menu.performClick();
        ((ListView) menu).performItemClick(null, 6, 6);
        settle();
    }

    /** Without a background-location grant the app asks first; the user goes on without it. */
    void continueWithoutBackgroundLocation() throws Exception {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
    }

    static String clips() {
        StringBuilder sb = new StringBuilder();
        for (MediaPlayer player : SoundQueue.players) {
            sb.append(sb.length() == 0 ? "" : " ").append(RuntimeEnvironment.getApplication().getResources().getResourceEntryName(shadowOf(player).getSourceResId()));
        }
        return sb.toString();
    }

    @Test
    public void pointerShowsDistanceAndBearingAndPlaysClips() throws Exception {
        start(false, true);
        navigateToThePoint();
        continueWithoutBackgroundLocation();
        PointerNavigator pointer = map.searchPanel;
        assertTrue(pointer.navigating);
        assertEquals(View.VISIBLE, pointer.panel.getVisibility());
        assertEquals("1 111", pointer.distanceText.getText().toString());   // haversine 1111.9 m
        assertTrue((activity.getWindow().getAttributes().flags & android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(pointer.soundQueue instanceof VoiceNavigator);
        // 2 s after the start the distance (1113 m by Location.distanceTo) is announced, its thousands as kilometres
        later(5);
        assertEquals("distance_to_point e1 e_km e100 e13 e_meters", clips());
        pointer.soundQueue.lastTime -= 30_000;   // the guide's pause (20 s of wall time) is over
        // 200 m east, heading east at 2 m/s: the point lies 100 degrees to the left
        fix(55.0, 37.003138, 5, 2, 90);
        assertEquals("1 129", pointer.distanceText.getText().toString());
        assertEquals("100", pointer.courseText.getText().toString());
        assertEquals("9", pointer.etaText.getText().toString());
        assertEquals("7", pointer.speedText.getText().toString());
        String cue = clips();
        assertTrue(cue, cue.startsWith("distance_to_point e1 e_km e100 e20 e9 e_meters turn_to_left_on") && cue.endsWith("e_degrees"));
        activity.onBackPressed();
        settle();
        assertFalse(pointer.navigating);
        assertEquals(View.GONE, pointer.panel.getVisibility());
        assertEquals(activity.getString(R.string.stop_pointer), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theRussianGuidePlaysItsOwnClips() throws Exception {
        start(false, true, "ru");
        navigateToThePoint();
        continueWithoutBackgroundLocation();
        assertTrue(map.searchPanel.soundQueue instanceof SoundNavigator);
        later(5);
        String cue = clips();
        assertTrue(cue, cue.startsWith("do_tochki") && cue.endsWith("metrov"));
    }

    @Test
    public void pointerSpeaksWithTheNewHelp() throws Exception {
        ShadowTextToSpeech.addLanguageAvailability(Locale.ENGLISH);
        start(true, true);
        navigateToThePoint();
        continueWithoutBackgroundLocation();
        RouteNavigator speech = map.searchPanel.routeNavigator;
        if (!speech.ready) shadowOf(speech.textToSpeech).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        settle();
        assertTrue(speech.ready);
        for (int i = 0; i < 100 && !speech.isNavigating; i++) settle();
        speech.lastAnnounceTime -= 30_000;   // the interval (20 s of wall time) is over
        fix(55.0, 37.003138, 5, 2, 90);
        String spoken = shadowOf(speech.textToSpeech).getLastSpokenText();
        assertTrue(spoken, spoken.startsWith("Distance to the point 1 kilometers 131 meters. Turn left"));
        // the panel's settings: short help drops the intro from the next announcement
        map.searchPanel.settingsButton.performClick();
        ((android.widget.Switch) speech.dialog.findViewById(R.id.swShort)).setChecked(true);
        speech.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_short_help", false));
        speech.lastAnnounceTime -= 30_000;
        fix(55.0, 37.006276, 5, 2, 90);
        spoken = shadowOf(speech.textToSpeech).getLastSpokenText();
        assertTrue(spoken, spoken.startsWith("1 kilometers 183 meters. Turn left"));
        map.searchPanel.panel.findViewById(R.id.btnClose).performClick();
        settle();
        assertFalse(map.searchPanel.navigating);
        assertEquals(null, speech.textToSpeech);
    }

    @Test
    public void pointerNeedsLocationPermissionAndAnAccurateFix() throws Exception {
        start(false, false);
        navigateToThePoint();
        assertFalse(map.searchPanel.navigating);
        boolean asked = false;
        for (Object f : activity.s().I()) asked |= f instanceof ProgressDialogOwner;
        assertTrue(asked);

        shadowOf((android.app.Application) app).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_BACKGROUND_LOCATION");
        Location coarse = new Location("gps");
        coarse.setLatitude(55.0);
        coarse.setLongitude(37.0);
        coarse.setAccuracy(150);
        App.instance.lastLocation = coarse;
        navigateToThePoint();
        assertFalse(map.searchPanel.navigating);
        assertEquals(activity.getString(R.string.provider_no_enabled) + "\n" + activity.getString(R.string.stop_pointer),
                ShadowToast.getTextOfLatestToast());
        StringBuilder errors = new StringBuilder(); // the event bus logs a subscriber's exception
        java.util.logging.Handler handler = TracksListTest.busErrors(errors);
        EventBus.getDefault().post(new LocationUpdateEvent(coarse)); // a fix the service sent before the stop
        java.util.logging.Logger.getLogger("EventBus").removeHandler(handler);
        assertEquals("", errors.toString());
    }

    @Test
    public void aPointLinkStartsThePointer() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("first_showcase", false).commit();
        shadowOf((android.app.Application) app).grantPermissions("android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_BACKGROUND_LOCATION");
        Location last = new Location("gps");
        last.setLatitude(55.0);
        last.setLongitude(37.0);
        last.setAccuracy(5);
        App.instance.lastLocation = last;
        android.content.Intent link = new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("http://deeplink.example/point/?q=55.01,37.0"));
        activity = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        settle();
        map = (MapFragment) activity.s().E("MAP_TAG");
        assertTrue(map.searchPanel.navigating);
        assertEquals(new LatLng(55.01, 37.0), map.searchPanel.wantedMarker.getPosition());
        assertEquals("1 111", map.searchPanel.distanceText.getText().toString());
    }
}
