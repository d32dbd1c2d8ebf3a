package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.pellafen.susanin.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The marker-drag binder stub: start, move and drop of a ruler point through its codes 1, 2, 3. */
@RunWith(RobolectricTestRunner.class)
public class LRulerDragStubTest {

    static boolean send(WrappedHandle stub, int code, TitleResult marker) {
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        data.writeStrongBinder(marker.delegate.asBinder());
        data.setDataPosition(0);
        return stub.onTransact(code, data, reply);
    }

    @Test
    public void droppedPointIsMeasuredAgainAndItsLinesFollowIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LRulerRouteTest.settle();
        MapFragment map = (MapFragment) activity.s().E("MAP_TAG");
        TextView panel = new TextView(activity);
        LatLng start = new LatLng(55.0, 37.0), b = new LatLng(55.01, 37.0), c = new LatLng(55.02, 37.0);
        Ruler ruler = new Ruler(map, panel, start, b, c);
        WrappedHandle stub = new WrappedHandle(new Ruler.DragHandler(ruler));
        Ruler.RulerPoint dragged = ruler.points.get(0), next = ruler.points.get(1);
        MarkerHandle oldLine = dragged.line;

        assertTrue(send(stub, 1, dragged.marker));
        assertEquals(View.GONE, panel.getVisibility());
        LatLng moved = new LatLng(55.01, 37.02);
        dragged.marker.setPosition(moved);
        assertTrue(send(stub, 2, dragged.marker));
        assertTrue(send(stub, 3, dragged.marker));

        // the dropped point's line is drawn again from the start to its new place, and the next one from it
        assertFalse(map.googleMap.delegate.items.contains(((PolylineHandle) oldLine).delegate));
        assertEquals(List.of(start, moved), ((PolylineHandle) dragged.line).getPoints());
        assertEquals(List.of(moved, c), ((PolylineHandle) next.line).getPoints());
        assertEquals(LRulerRouteTest.haversine(start, moved), dragged.distance, 1);
        assertEquals(LRulerRouteTest.haversine(moved, c), next.distance, 1);
        assertEquals(Ruler.middle(start, moved), dragged.label.getPosition());
        assertEquals(GeoUtils.formatDistance(dragged.distance + next.distance), panel.getText().toString());
        assertEquals(View.VISIBLE, panel.getVisibility());
        // an unknown code is refused
        assertFalse(send(stub, 9, dragged.marker));
    }
}
