package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.SavePointTest.activity;
import static unnamed.SavePointTest.count;
import static unnamed.SavePointTest.drawer;
import static unnamed.SavePointTest.fix;
import static unnamed.SavePointTest.idle;
import static unnamed.SavePointTest.idleFor;
import static unnamed.SavePointTest.query;
import static unnamed.SavePointTest.sheet;
import static unnamed.SavePointTest.start;
import static unnamed.SavePointTest.text;
import static unnamed.SavePointTest.toast;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.location.LocationManager;
import android.preference.PreferenceManager;

import com.pellafen.susanin.App;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;
import com.pellafen.susanin.services.MyService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The background service: its notification and fixes, track recording, the tuning settings and the watch commands. */
@RunWith(RobolectricTestRunner.class)
public class SaveTrackTest {
    private static final String BACKGROUND = "android.permission.ACCESS_BACKGROUND_LOCATION";
    @After
    public void stop() {
        new SavePointTest().stop();
    }

    private static LocationManager locationManager() {
        return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    }

    private static String notificationText(MyService service) {
        return shadowOf(shadowOf(service).getLastForegroundNotification()).getContentTitle() + " / "
                + shadowOf(shadowOf(service).getLastForegroundNotification()).getContentText();
    }

    @Test
    public void theServiceKeepsLocationRunningWithItsNotification() {
        MyService service = start();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(101, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(MyService.CHANNEL_ID, notification.getChannelId());
        assertEquals(text(R.string.susanin_ready), shadowOf(notification).getContentText().toString());
        assertTrue((notification.flags & Notification.FLAG_NO_CLEAR) != 0);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        NotificationManager notifications = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(NotificationManager.IMPORTANCE_NONE, notifications.getNotificationChannel(MyService.CHANNEL_ID).getImportance());
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).contains(service.locationListener));
        assertTrue(shadowOf(locationManager()).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).contains(service.locationListener));
        fix("network", 50.45, 30.52, 40);
        assertEquals(50.45, App.instance.lastLocation.getLatitude(), 1e-9);
        assertTrue(EventBus.getDefault().isRegistered(service));
    }

    @Test
    public void recordingWritesTheTrackAndStoppingSavesIt() {
        MyService service = start(BACKGROUND);
        drawer(R.id.nav_title_section_write_trek);
        assertTrue(service.isTracking);
        assertEquals(text(R.string.its_writed), toast());
        assertEquals(MyService.CHANNEL_ID_TREK, shadowOf(service).getLastForegroundNotification().getChannelId());
        fix("gps", 55.0, 37.0, 10);
        fix("gps", 55.001, 37.0, 10);
        fix("network", 55.002, 37.0, 10); // only GPS fixes are written
        fix("gps", 55.003, 37.0, 30); // only fixes better than pref_track_point_accuracy (30 m)
        fix("gps", 55.002, 37.0, 10);
        assertEquals(3, count("trekstable"));
        Cursor description = query("select position, length, color, width from treksDescriptionTable");
        assertEquals(1, description.getCount());
        assertEquals(0, description.getInt(0));
        assertEquals(222.39, description.getDouble(1), 0.1);
        assertEquals(0, description.getInt(2));
        assertEquals(7, description.getInt(3));
        assertEquals(text(R.string.trek_length) + " 222 " + text(R.string.meters) + " / " + text(R.string.its_writed), notificationText(service));
        MapFragment map = (MapFragment) activity().s().E("MAP_TAG");
        assertEquals(2, map.getTrekRepository().livePolylines.size());

        drawer(R.id.nav_title_section_write_trek);
        assertFalse(service.isTracking);
        assertEquals(text(R.string.its_saved), toast());
        assertNull(App.instance.recordingTrekPosition);
        assertEquals(MyService.CHANNEL_ID, shadowOf(service).getLastForegroundNotification().getChannelId());
    }

    /**
     * Without the background grant the user is asked first and the grant starts the track; the map's record button
     * toggles as the drawer item does; one stopped before any fix is not saved; a track takes the settings' style.
     */
    @Test
    public void recordButtonStyleEmptyTrackAndBackgroundPrompt() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("pref_track_style", "4,12").commit();
        MyService service = start();
        drawer(R.id.nav_title_section_write_trek);
        assertFalse(service.isTracking);
        android.app.AlertDialog question = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(text(R.string.explain_location_background_message), shadowOf(question).getMessage().toString());
        question.getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(13, shadowOf(activity()).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(BACKGROUND);
        activity().onRequestPermissionsResult(13, new String[]{"android.permission.ACCESS_FINE_LOCATION", BACKGROUND}, new int[]{0, 0});
        idle();
        assertTrue(service.isTracking);
        MapFragment map = (MapFragment) activity().s().E("MAP_TAG");
        map.K.findViewById(R.id.recFab).performClick();
        idle();
        assertEquals(text(R.string.notsing_save), toast());
        assertEquals(0, count("treksDescriptionTable"));
        map.K.findViewById(R.id.recFab).performClick();
        idle();
        assertTrue(service.isTracking);
        fix("gps", 55.0, 37.0, 10);
        Cursor description = query("select position, color, width from treksDescriptionTable");
        assertEquals(4, description.getInt(1));
        assertEquals(12, description.getInt(2));
    }

    /** Changing a tuning setting restarts the updates with the new interval and distance, and sets the accuracy bar. */
    @Test
    public void tuningSettingsRestartTheUpdates() {
        MyService service = start(BACKGROUND);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(service);
        int listeners = shadowOf(locationManager()).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size();
        prefs.edit().putInt("pref_track_min_interval", 5000).commit();
        prefs.edit().putInt("pref_track_min_distance", 20).commit();
        prefs.edit().putInt("pref_track_point_accuracy", 50).commit();
        boolean restarted = false;
        for (android.location.LocationRequest request : shadowOf(locationManager()).getLocationRequests(LocationManager.GPS_PROVIDER)) {
            restarted |= request.getIntervalMillis() == 5000 && request.getMinUpdateDistanceMeters() == 20;
        }
        assertTrue(restarted);
        assertEquals(listeners, shadowOf(locationManager()).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).size());
        drawer(R.id.nav_title_section_write_trek);
        idleFor(5000);
        fix("gps", 55.0, 37.0, 40);
        assertEquals(1, count("trekstable"));
    }

    /** The watch stand-in logs each reply it is given. */
    private static String replies() {
        return org.robolectric.shadows.ShadowLog.getLogsForTag("WearMessageSender").stream().map(l -> l.msg)
                .reduce("", (a, b) -> a + "\n" + b);
    }

    private MyService watch(int mode, Long pointId, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyService.class).putExtra("NODE_ID_BUNDLE", "watch-1")
                .putExtra("MODE_BUNDLE", mode);
        if (pointId != null) intent.putExtra("WEAR_POINT_ID_BUNDLE", pointId.longValue());
        if (name != null) intent.putExtra("WEAR_POINT_NAME_BUNDLE", name);
        // the running service gets the command, or it is created for it
        if (SavePointTest.serviceController == null) SavePointTest.serviceController = Robolectric.buildService(MyService.class, intent).create();
        SavePointTest.serviceController.withIntent(intent).startCommand(0, 1);
        idle();
        return SavePointTest.serviceController.get();
    }

    /** With the app on screen, the watch saves a point (no sheet), renames and deletes it, and starts and stops a track. */
    @Test
    public void watchCommandsWithTheAppOnScreen() {
        start(BACKGROUND);
        fix("gps", 55.75, 37.61, 12);
        MyService service = watch(2, null, null);
        assertEquals(1, count("savedpoints"));
        assertNull(sheet());
        assertTrue(replies().contains("message /point (9 bytes) to node watch-1")); // saved, with its id
        assertEquals("watch-1", App.instance.trekSession.nodeId);
        watch(2, 1L, "Spring");
        assertEquals("Spring", query("select name from savedpoints").getString(0));
        watch(2, 1L, null);
        assertEquals(0, count("savedpoints"));
        watch(3, null, null);
        assertFalse(activity().writingTrek); // MainActivity toggled: the next toggle saves
        assertTrue(service.isTracking);
        watch(1, null, null);
        assertTrue(replies().endsWith("message /trek (13 bytes) to node watch-1 not sent"));
        watch(3, null, null);
        assertFalse(service.isTracking);
    }

    /** With no screen, a watch point comes from a listener of its own: a fix under 20 m after 5 s is saved, named by its id. */
    @Test
    public void withoutTheScreenTheWatchPointTakesItsOwnFix() throws InterruptedException {
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        SavePointTest.freshBus();
        MyService service = watch(2, null, null);
        fix("gps", 55.0, 37.0, 50);
        Thread.sleep(5100); // the listener reads the wall clock
        fix("gps", 55.0001, 37.0, 15);
        Cursor row = query("select id, name, latitude from savedpoints");
        assertEquals(1, row.getCount());
        assertEquals(String.valueOf(row.getLong(0)), row.getString(1));
        assertEquals(55.0001, row.getDouble(2), 1e-9);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
