package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.graphics.Point;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;

import com.google.android.gms.maps.model.LatLng;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** The map's ruler: points at the camera target, the summed distance, drag, close; its points saved as a route. */
@RunWith(RobolectricTestRunner.class)
public class RulerRouteTest {
    MainActivity activity;
    MapFragment map;

    static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The main screen (onboarding done) with the camera at 55N 37E and the ruler opened from the map menu. */
    void openRuler() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean("first_showcase", false).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        map = (MapFragment) activity.s().E("MAP_TAG");
        camera(55.0, 37.0);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.ruler));
        settle();
    }

    void camera(double lat, double lng) throws Exception {
        map.googleMap.moveCamera(CameraUpdates.getFactory().newLatLngZoom(new LatLng(lat, lng), 14));
    }

    static double haversine(LatLng a, LatLng b) {
        double dLat = Math.toRadians(b.latitude - a.latitude) / 2, dLng = Math.toRadians(b.longitude - a.longitude) / 2;
        double h = Math.sin(dLat) * Math.sin(dLat) + Math.sin(dLng) * Math.sin(dLng) * Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude));
        return 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h)) * 6371000;
    }

    /** The ruler's points in order, start first. */
    LatLng[] points() {
        RulerController ruler = map.rulerController;
        LatLng[] out = new LatLng[ruler.segments.size() + 1];
        out[0] = ruler.startMarker.getPosition();
        for (int i = 0; i < ruler.segments.size(); i++) out[i + 1] = ruler.segments.get(i).marker.getPosition();
        return out;
    }

    double sum() {
        LatLng[] p = points();
        double total = 0;
        for (int i = 1; i < p.length; i++) total += haversine(p[i - 1], p[i]);
        return total;
    }

    double shown() {
        return Double.parseDouble(map.rulerController.distanceValue.getText().toString().replace(" ", ""));
    }

    void click(int id) throws Exception {
        activity.findViewById(id).performClick();
        settle();
    }

    @Test
    public void rulerSumsThePointsPlacedAtTheCameraTargetAndBackClosesIt() throws Exception {
        openRuler();
        RulerController ruler = map.rulerController;
        assertEquals(new LatLng(55.0, 37.0), points()[1]);
        camera(55.01, 37.0);
        click(R.id.btnPlus);
        assertEquals(new LatLng(55.01, 37.0), points()[2]);
        assertEquals(sum(), shown(), 1);
        assertEquals(activity.getString(R.string.unit_meters), ruler.distanceUnit.getText().toString());
        // the new segment's line on the map joins the two points
        assertTrue(((PolylineHandle) ruler.segments.get(1).redLine).getPoints().containsAll(java.util.List.of(points()[1], points()[2])));
        int markers = map.googleMap.delegate.markers().size();
        activity.onBackPressed();
        settle();
        assertFalse(ruler.isActive());
        assertEquals(markers - 3, map.googleMap.delegate.markers().size());
        assertEquals(null, activity.findViewById(R.id.btnPlus));
    }

    @Test
    public void rulerMinusKeepsOnePointDragRemeasuresAndThousandKmShowAsKm() throws Exception {
        openRuler();
        RulerController ruler = map.rulerController;
        click(R.id.btnMinus);
        assertEquals(1, ruler.segments.size());
        // a long press on the last point and a move drag it; both its segment lengths are measured again
        camera(55.01, 37.0);
        click(R.id.btnPlus);
        MapRenderer renderer = map.googleMap.delegate;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Point from = renderer.toScreen(points()[1]);
        renderer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, from.x, from.y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        renderer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, from.x + 60, from.y, 0));
        renderer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, from.x + 60, from.y, 0));
        settle();
        assertTrue(points()[1].longitude > 37.001);
        assertEquals(sum(), shown(), 1);
        click(R.id.btnMinus);
        assertEquals(1, ruler.segments.size());
        assertEquals(sum(), shown(), 1);
        // from 1,000 km on, the whole kilometres are shown
        camera(65.0, 37.0);
        click(R.id.btnPlus);
        assertEquals(activity.getString(R.string.unit_km), ruler.distanceUnit.getText().toString());
        assertEquals((int) (sum() / 1000), shown(), 1);
    }

    /** A tap on a marker the points layer does not own opens its info window, whose click goes to the map's info-window stub. */
    void tapPoint(LatLng at) throws Exception {
        Point p = map.googleMap.delegate.toScreen(at);
        map.googleMap.delegate.tap(p.x, p.y);
        settle();
    }

    @Test
    public void tappingARulerPointRemovesItAndJoinsItsNeighbours() throws Exception {
        openRuler();
        RulerController ruler = map.rulerController;
        camera(55.01, 37.0);
        click(R.id.btnPlus);
        camera(55.02, 37.0);
        click(R.id.btnPlus);
        LatLng first = points()[1], last = points()[3];
        // a middle point: its neighbours are joined by one segment, measured anew
        tapPoint(points()[2]);
        assertEquals(2, ruler.segments.size());
        assertEquals(last, points()[2]);
        assertEquals(java.util.List.of(first, last), ((PolylineHandle) ruler.segments.get(1).redLine).getPoints());
        assertEquals(sum(), shown(), 1);
        // the start point: the first segment's end becomes the start
        tapPoint(points()[0]);
        assertEquals(1, ruler.segments.size());
        assertEquals(first, ruler.startMarker.getPosition());
        // with one segment left, a tap on a point closes the ruler
        tapPoint(last);
        assertFalse(ruler.isActive());
    }

    @Test
    public void rulerPointsAreSavedAsARoute() throws Exception {
        openRuler();
        camera(55.01, 37.0);
        click(R.id.btnPlus);
        LatLng[] points = points();
        int length = 0;
        for (RulerController.Segment s : map.rulerController.segments) length = (int) (length + s.distance);
        click(R.id.btnSave);
        RouteDescriptionFragment card = (RouteDescriptionFragment) activity.s().I().get(activity.s().I().size() - 1);
        card.titleEdit.setText("Walk");
        card.descriptionEdit.setText("to the lake");
        card.K.findViewById(R.id.buttonSave).performClick();
        for (int i = 0; i < 100 && card.route.id == 0; i++) settle();
        settle();
        assertEquals(activity.getString(R.string.route_saved), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.s().I().contains(card));
        Cursor c = new TrekDatabaseHelper(activity).getReadableDatabase().rawQuery(
                "select name, description, length, points_count, id from ROUTE_DESCRIPTION_TABLE", null);
        assertTrue(c.moveToFirst());
        assertEquals("Walk", c.getString(0));
        assertEquals("to the lake", c.getString(1));
        assertEquals(length, c.getInt(2));
        assertEquals(3, c.getInt(3));
        Cursor p = new TrekDatabaseHelper(activity).getReadableDatabase().rawQuery(
                "select latitude, longlitude from ROUTE_POINTS_TABLE where id_route = ? order by id", new String[]{c.getString(4)});
        assertEquals(3, p.getCount());
        for (LatLng point : points) {
            p.moveToNext();
            assertEquals(point.latitude, p.getDouble(0), 1e-4);
            assertEquals(point.longitude, p.getDouble(1), 1e-4);
        }
    }
}
