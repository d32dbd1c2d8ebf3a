package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;
import com.pellafen.susanin.services.MyService;
import com.pellafen.susanin.views.lists.ListPointFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

/** Saving points: the current position through the service, the new-point sheet, typed coordinates. */
@RunWith(RobolectricTestRunner.class)
public class SavePointTest {
    static ActivityController<MainActivity> activityController;
    static ServiceController<MyService> serviceController;

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Starts MainActivity with location and microphone granted (plus more), and the service it starts. */
    static MyService start(String... more) {
        freshBus();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.RECORD_AUDIO");
        shadowOf(app).grantPermissions(more);
        activityController = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        serviceController = Robolectric.buildService(MyService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        return serviceController.get();
    }

    /** The bus is static: screens that earlier tests left open would answer this test's events, so they get a new bus. */
    static void freshBus() {
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static MainActivity activity() {
        return activityController.get();
    }

    static void drawer(int id) {
        activity().onNavigationItemSelected(activity().navigationView.getMenu().findItem(id));
        idle();
    }

    /** Feeds a fix to LocationManager, a second after the previous one. */
    static void fix(String provider, double lat, double lon, float accuracy) {
        idleFor(2000);
        Location fix = new Location(provider);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        fix.setAccuracy(accuracy);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        idle();
    }

    static Cursor query(String sql) {
        Cursor cursor = new TrekDatabaseHelper(RuntimeEnvironment.getApplication()).getReadableDatabase().rawQuery(sql, null);
        cursor.moveToFirst();
        return cursor;
    }

    static int count(String table) {
        return query("select count(*) from " + table).getInt(0);
    }

    static NewPointDialogFragment sheet() {
        NewPointDialogFragment sheet = null;
        for (Object fragment : activity().s().I()) if (fragment instanceof NewPointDialogFragment) sheet = (NewPointDialogFragment) fragment;
        return sheet;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @After
    public void stop() {
        // the bus outlives a test: the service and the activity leave it here
        if (serviceController != null) serviceController.destroy();
        if (activityController != null) activityController.pause().stop().destroy();
        serviceController = null;
        activityController = null;
        MyService.accuratePointMode = false;
    }

    @Test
    public void theDrawerSavesTheCurrentPositionAndOpensItsSheet() {
        MyService service = start();
        fix("gps", 55.75, 37.61, 12);
        drawer(R.id.nav_saved_point_button);
        Cursor row = query("select latitude, longlitude, accuracy from savedpoints");
        assertEquals(1, row.getCount());
        assertEquals(55.75, row.getDouble(0), 1e-9);
        assertEquals(37.61, row.getDouble(1), 1e-9);
        assertEquals(12, row.getDouble(2), 1e-6);
        assertEquals(R.raw.lyagushka, shadowOf(service.successPlayer).getSourceResId());
        assertTrue(service.successPlayer.isPlaying());
        assertTrue(sheet() != null);
    }

    @Test
    public void theSheetNamesAndStylesThePointAndCancelDeletesIt() {
        start();
        fix("gps", 55.75, 37.61, 12);
        drawer(R.id.nav_saved_point_button);
        NewPointDialogFragment sheet = sheet();
        PointsLayer.PointMarker marker = ((MapFragment) activity().s().E("MAP_TAG")).pointsLayer.points.get(0);
        Object icon = marker.marker.delegate.icon;
        sheet.etName.setText("Camp");
        PointPickerView picker = sheet.helper;
        picker.colorRow.getChildAt(5).performClick();
        picker.shapeRow.getChildAt(picker.shapeRow.getChildCount() - 2).performClick(); // 6: the name as the marker
        shadowOf(picker.sizeBar).getOnSeekBarChangeListener().onProgressChanged(picker.sizeBar, 2, true);
        sheet.K.findViewById(R.id.btnSave).performClick();
        idle();
        Cursor row = query("select name, shape_point, color_point, size_point from savedpoints");
        assertEquals("Camp", row.getString(0));
        assertEquals(6, row.getInt(1));
        assertEquals(5, row.getInt(2));
        assertEquals(2, row.getInt(3));
        assertTrue(icon != marker.marker.delegate.icon); // the marker is restyled
        assertEquals(5, android.preference.PreferenceManager.getDefaultSharedPreferences(activity()).getInt("PREF_LAST_POINT_COLOR", 0));

        drawer(R.id.nav_saved_point_button);
        assertEquals(2, count("savedpoints"));
        MapFragment map = (MapFragment) activity().s().E("MAP_TAG");
        int markers = map.googleMap.delegate.markers().size();
        sheet().K.findViewById(R.id.btnCancel).performClick();
        idle();
        assertEquals(1, count("savedpoints"));
        PointsListTest.waitFor(() -> map.pointsLayer.loadTask == null); // the reload the delete asks for
        assertEquals(markers - 1, map.googleMap.delegate.markers().size()); // the cancelled point's marker is gone
    }

    /** The sheet's "…" opens the icon picker; the picked icon shows in the preview and is saved. */
    @Test
    public void theSheetsMoreShapesPickAnIcon() {
        start();
        fix("gps", 55.75, 37.61, 12);
        drawer(R.id.nav_saved_point_button);
        NewPointDialogFragment sheet = sheet();
        Object preview = sheet.preview.getDrawable();
        android.view.ViewGroup shapes = sheet.helper.shapeRow;
        shapes.getChildAt(shapes.getChildCount() - 1).performClick(); // "…"
        idle();
        assertFalse(sheet.k0.isShowing()); // the sheet steps aside for the picker
        activity().onBackPressed();
        idle();
        assertTrue(sheet.k0.isShowing() && !activity().isFinishing());
        assertNull(activity().s().E(IconPickerFragment.TAG));
        shapes.getChildAt(shapes.getChildCount() - 1).performClick();
        idle();
        IconPickerFragment picker = (IconPickerFragment) activity().s().E(IconPickerFragment.TAG);
        PointsListTest.waitFor(() -> picker.adapter != null);
        picker.recyclerView.getLayoutManager().q(3).performClick(); // the first header's third icon
        idle();
        assertNull(activity().s().E(IconPickerFragment.TAG));
        assertTrue(sheet.k0.isShowing());
        int shape = sheet.pointType;
        assertTrue(shape > 0 && preview != sheet.preview.getDrawable());
        sheet.K.findViewById(R.id.btnSave).performClick();
        idle();
        assertEquals(shape, query("select shape_point from savedpoints").getInt(0));
    }

    /** The sheet's group row opens the points' groups, hiding the sheet; the picked group is the point's, and the list's group shows it. */
    @Test
    public void theSheetPutsThePointIntoAPickedGroup() {
        PointsListTest.point("Other", 56);
        PointGroupsTest.groups(); // Work (1), Home (2)
        start();
        fix("gps", 55.75, 37.61, 12);
        drawer(R.id.nav_saved_point_button);
        NewPointDialogFragment sheet = sheet();
        sheet.etName.setText("Camp");
        TextView label = sheet.K.findViewById(R.id.textViewGroup);
        label.performClick();
        idle();
        GroupPointsFragment groups = groupList();
        PointsListTest.waitFor(() -> groups.adapter != null);
        assertFalse(sheet.k0.isShowing());
        groups.recyclerView.getLayoutManager().q(2).performClick(); // Home
        idle();
        assertEquals("Home", label.getText().toString());
        assertTrue(sheet.k0.isShowing() && !activity().s().I().contains(groups));
        sheet.K.findViewById(R.id.btnSave).performClick();
        idle();
        assertEquals(2, query("select groups from savedpoints where name = 'Camp'").getInt(0));
        ListPointFragment list = PointsListTest.openList(activity());
        String all = PointsListTest.names(list);
        PointGroupsTest.openGroups(list).recyclerView.getLayoutManager().q(2).performClick();
        PointsListTest.reloaded(list, all);
        assertEquals("Camp", PointsListTest.names(list));
    }

    /** Back while the group list still loads closes only the list: its load delivers nothing to it, and the list opens again with its groups; its arrow closes it too. */
    @Test
    public void backBeforeTheGroupListHasLoadedLeavesTheAppRunning() throws Exception {
        PointGroupsTest.groups(); // Work, Home
        start();
        fix("gps", 55.75, 37.61, 12);
        drawer(R.id.nav_saved_point_button);
        TextView label = sheet().K.findViewById(R.id.textViewGroup);
        label.performClick();
        activity().getFragmentManager().executePendingTransactions(); // the list is built and starts loading; nothing else runs
        GroupPointsFragment groups = groupList();
        DataLoaders.of(groups).loaders.values().iterator().next().task.get(); // the result waits on the main thread
        activity().onBackPressed();
        idle();
        assertNull(groups.adapter);
        assertTrue(sheet().k0.isShowing() && !activity().isFinishing()); // only the list closed
        label.performClick();
        idle();
        GroupPointsFragment again = groupList();
        PointsListTest.waitFor(() -> again.adapter != null);
        assertEquals(3, again.recyclerView.getAdapter().a()); // all points, Work, Home
        android.widget.Toolbar toolbar = again.rootView.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof android.widget.ImageButton) toolbar.getChildAt(i).performClick(); // the arrow
        idle();
        assertTrue(!activity().s().I().contains(again) && sheet().k0.isShowing() && !activity().isFinishing());
    }

    static GroupPointsFragment groupList() {
        return (GroupPointsFragment) activity().s().I().stream().filter(f -> f instanceof GroupPointsFragment).findFirst().get();
    }

    @Test
    public void typedDegreesAreSavedAsAPoint() {
        start();
        drawer(R.id.nav_maintain_its_point);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editName)).setText("Well");
        ((EditText) dialog.findViewById(R.id.editLatitude)).setText("55.5");
        ((EditText) dialog.findViewById(R.id.editLongitude)).setText("-37.25");
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Cursor row = query("select name, latitude, longlitude, accuracy from savedpoints");
        assertEquals("Well", row.getString(0));
        assertEquals(55.5, row.getDouble(1), 1e-9);
        assertEquals(-37.25, row.getDouble(2), 1e-9);
        assertEquals(0, row.getDouble(3), 0);
        assertEquals(text(R.string.saved_point), toast());
    }

    /** Minutes and seconds fold into degrees, with the degrees' sign; the format checkbox reopens the dialog and is remembered. */
    @Test
    public void minutesAndSecondsFormatsFoldIntoDegrees() {
        start();
        drawer(R.id.nav_maintain_its_point);
        ShadowDialog.getLatestDialog().findViewById(R.id.second).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        type(dialog, "55", "30.5", "37", "15");
        save(dialog);
        drawer(R.id.nav_maintain_its_point); // opens in the remembered format, minutes
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.findViewById(R.id.editLatitudeSeconds) == null && dialog.findViewById(R.id.editLatitudeMinute) != null);
        dialog.findViewById(R.id.treed).performClick();
        idle();
        dialog = ShadowDialog.getLatestDialog();
        type(dialog, "-55", "30", "-0", "15"); // negative degrees, -0 too, take the minutes and seconds along
        ((EditText) dialog.findViewById(R.id.editLatitudeSeconds)).setText("36");
        save(dialog);
        Cursor rows = query("select latitude, longlitude from savedpoints order by id");
        assertEquals(55 + 30.5 / 60, rows.getDouble(0), 1e-9);
        assertEquals(37.25, rows.getDouble(1), 1e-9);
        rows.moveToNext();
        assertEquals(-55.51, rows.getDouble(0), 1e-9);
        assertEquals(-0.25, rows.getDouble(1), 1e-9);
        assertEquals("2", android.preference.PreferenceManager.getDefaultSharedPreferences(activity()).getString("format_coordinates", null));
    }

    /** Whole-degree fields refuse a point (Integer.parseInt would throw on "41.5") but take a sign; the minutes form's minutes take a point. */
    @Test
    public void wholeDegreeFieldsRefuseAPoint() {
        start();
        drawer(R.id.nav_maintain_its_point);
        ShadowDialog.getLatestDialog().findViewById(R.id.second).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        keys(dialog, R.id.editLatitude, "-41.");
        keys(dialog, R.id.editLatitudeMinute, "30.5");
        keys(dialog, R.id.editLongitude, "37");
        save(dialog);
        assertEquals("-41", ((EditText) dialog.findViewById(R.id.editLatitude)).getText().toString());
        assertEquals(-(41 + 30.5 / 60), query("select latitude from savedpoints").getDouble(0), 1e-9);
    }

    /** Types the text key by key, as the keyboard does. */
    private static void keys(Dialog dialog, int field, String text) {
        EditText edit = dialog.findViewById(field);
        for (android.view.KeyEvent key : android.view.KeyCharacterMap.load(android.view.KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(text.toCharArray())) edit.dispatchKeyEvent(key);
    }

    private static void type(Dialog dialog, String lat, String latMin, String lon, String lonMin) {
        ((EditText) dialog.findViewById(R.id.editLatitude)).setText(lat);
        ((EditText) dialog.findViewById(R.id.editLatitudeMinute)).setText(latMin);
        ((EditText) dialog.findViewById(R.id.editLongitude)).setText(lon);
        ((EditText) dialog.findViewById(R.id.editLongitudeMinute)).setText(lonMin);
    }

    private static void save(Dialog dialog) {
        ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void awaitDialog(Dialog previous) {
        long end = System.nanoTime() + 5_000_000_000L; // the text is parsed on the io scheduler's thread
        while (ShadowDialog.getLatestDialog() == previous && System.nanoTime() < end) {
            idle();
            Thread.yield();
        }
    }

    @Test
    public void messageTextFillsTheDialogThatSavesThePoint() {
        start();
        drawer(R.id.nav_maintain_its_point);
        ShadowDialog.getLatestDialog().findViewById(R.id.four).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextFromSms)).setText("Camp 55.75123, 37.61456 accuracy 8 m");
        save(dialog);
        awaitDialog(dialog);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("55.75123", ((EditText) dialog.findViewById(R.id.editLatitude)).getText().toString());
        save(dialog);
        Cursor row = query("select name, latitude, longlitude, accuracy from savedpoints");
        assertEquals("Camp", row.getString(0));
        assertEquals(37.61456, row.getDouble(2), 1e-9);
        assertEquals(8, row.getDouble(3), 0);
    }

    /** A missing or malformed degree and a text without coordinates are refused with the code's warnings. */
    @Test
    public void badCoordinatesAreRefused() {
        start();
        drawer(R.id.nav_maintain_its_point);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editLatitude)).setText("55.5");
        save(dialog);
        assertEquals(text(R.string.fill_in_all_the_fields), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        ((EditText) dialog.findViewById(R.id.editLatitude)).setText("-"); // a lone sign is no number
        ((EditText) dialog.findViewById(R.id.editLongitude)).setText("37");
        ShadowDialog.reset();
        save(dialog);
        assertEquals(text(R.string.fill_in_all_the_fields), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        dialog.findViewById(R.id.four).performClick();
        idle();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.editTextFromSms)).setText("meet me at the old bridge");
        save(dialog);
        awaitDialog(dialog);
        assertEquals(text(R.string.get_coordinate_no_posible), shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertEquals(0, count("savedpoints"));
    }

    /** Without a location grant the drawer item explains and asks (code 6); the grant starts the service, then saving works. */
    @Test
    public void withoutLocationTheUserIsAskedAndTheGrantStartsTheService() {
        freshBus();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
        Application app = RuntimeEnvironment.getApplication();
        activityController = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        while (shadowOf(app).getNextStartedService() != null) ;
        drawer(R.id.nav_saved_point_button);
        AlertDialog explanation = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(text(R.string.request_message_save_point), shadowOf(explanation).getMessage().toString());
        explanation.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(6, shadowOf(activity()).getLastRequestedPermission().requestCode);
        assertNull(shadowOf(app).getNextStartedService());
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        activity().onRequestPermissionsResult(6, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, new int[]{0});
        idle();
        serviceController = Robolectric.buildService(MyService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        fix("gps", 55.75, 37.61, 12);
        drawer(R.id.nav_saved_point_button);
        assertEquals(1, count("savedpoints"));
    }

    /** No fix, or a fix of 100 m or worse in accurate mode: the error sound, a toast, and no row. */
    @Test
    public void noFixOrAnInaccurateFixIsRefused() {
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("acc_point_type", "1").commit();
        MyService service = start();
        drawer(R.id.nav_saved_point_button);
        assertEquals(text(R.string.provider_no_enabled), toast());
        assertEquals(R.raw.myau, shadowOf(service.errorPlayer).getSourceResId());
        assertTrue(service.errorPlayer.isPlaying());
        fix("network", 55.75, 37.61, 100);
        drawer(R.id.nav_saved_point_button);
        assertEquals(text(R.string.point_dont_acc), toast());
        assertEquals(0, count("savedpoints"));
        fix("network", 55.76, 37.61, 99.9f);
        drawer(R.id.nav_saved_point_button);
        assertEquals(1, count("savedpoints"));
    }

    /** The map's save button and a shake also save; a shaken point opens no sheet and takes the last style. */
    @Test
    public void theMapButtonAndAShakeAlsoSave() {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        android.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("PREF_LAST_POINT_COLOR", 4).commit();
        start();
        fix("gps", 55.75, 37.61, 12);
        MapFragment map = (MapFragment) activity().s().E("MAP_TAG");
        map.K.findViewById(R.id.savePointFab).performClick();
        idle();
        assertEquals(1, count("savedpoints"));
        sheet().A0();
        idle();
        for (int i = 0; i < 8; i++) {
            SensorEvent event = SensorEventBuilder.newBuilder().setValues(new float[]{20, 0, 0})
                    .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setTimestamp(i * 100_000_000L).build();
            shadowOf(sensors).sendSensorEventToListeners(event);
        }
        idle();
        assertEquals(2, count("savedpoints"));
        assertEquals(4, query("select color_point from savedpoints order by id desc").getInt(0));
        assertNull(sheet());
    }

    /** With voice comments on, the microphone records <id>.3gp in the sounds folder after the success sound, once. */
    @Test
    public void aVoiceCommentIsRecordedForTheSavedPoint() throws Exception {
        android.preference.PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("pref_sound_comments_switch", true).commit();
        MyService service = start();
        fix("gps", 55.75, 37.61, 12);
        drawer(R.id.nav_saved_point_button);
        RecorderStartListener listener = (RecorderStartListener) shadowOf(service.successPlayer).getOnCompletionListener();
        ShadowMediaRecorder recorder = shadowOf(listener.recorder);
        assertEquals(StorageUtils.getSoundsDir(service, false) + "/1.3gp", recorder.getOutputPath());
        assertFalse(service.soundCommentsEnabled);
        idleFor(1000);
        long end = System.nanoTime() + 5_000_000_000L; // the recorder starts on a thread of its own
        while (recorder.getState() != ShadowMediaRecorder.STATE_RECORDING && System.nanoTime() < end) Thread.sleep(10);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, recorder.getState());
        Thread.sleep(100); // its stop is posted to the service's handler right after the start
        idleFor(StartRecordingRunnable.RECORD_MILLIS + 100);
        assertTrue(service.recordingStopped);
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, recorder.getState());
    }
}
