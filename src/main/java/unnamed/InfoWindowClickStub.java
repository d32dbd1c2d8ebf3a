/*
 * Handles incoming Binder transactions for info-window clicks on map markers. Transaction code 1
 * carries a marker binder, which is wrapped as a MapMarker and looked up in the fragment's ruler.
 * If the marker belongs to the ruler, the tapped point is removed and the neighbouring lines,
 * distances and distance text are rebuilt; otherwise the fragment's point menu pops up. Both paths
 * end by writing a no-exception reply and returning true, while any other code returns false.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;

import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellafen.susanin.R;

import java.util.ArrayList;

public abstract class InfoWindowClickStub
extends BinderStub {
    public InfoWindowClickStub() {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener");
    }

    /**
     * The first parcel is the request and the second the reply. The casts below assume this object
     * is an InfoWindowClickDelegate whose listener is a MarkerClickHandler, and throw
     * ClassCastException otherwise.
     */
    @Override
    public final boolean onTransact(int n, Parcel parcel, Parcel parcel2) {
        if (n == 1) {
            // Reads the tapped marker's binder from the request and converts it to a
            // MarkerDelegate, which is then wrapped as a MapMarker for the ruler lookup.
            MarkerDelegate delegate = MarkerDelegateStub.asInterface(parcel.readStrongBinder());
            MapController.OnInfoWindowClickListener listener = ((InfoWindowClickDelegate) this).listener;
            TitleResult marker = new MapMarker(delegate);
            MarkerClickHandler handler = (MarkerClickHandler) listener;
            RulerController ruler = handler.fragment.rulerController;
            // A null pair means the marker is not a ruler point, which leaves handled at 0 and
            // opens the menu; otherwise first holds the segment and second its index.
            Pair2 pair = ruler.findSegment(marker);
            int handled;
            if (pair != null) {
                Object tag = pair.second;
                int index;
                // A null index marks the ruler's start marker, which owns no segment; it is
                // carried as -1.
                if (tag == null) {
                    index = -1;
                } else {
                    index = (Integer) tag;
                }
                // With zero or one segment no single point is removed; toggle(null, null) is
                // called instead.
                if (ruler.segments.size() < 2) {
                    ruler.toggle(null, null);
                } else {
                    if (index == -1) {
                        // the start point was tapped: the end of the first segment becomes the new start
                        ruler.startMarker.remove();
                        // Segment 0 runs from the old start to its own marker, so dropping its two
                        // lines and promoting its marker keeps the chain joined; renumberFrom(0)
                        // runs because every remaining segment moved down one slot.
                        RulerController.Segment segment = ruler.segments.get(0);
                        segment.whiteLine.remove();
                        segment.redLine.remove();
                        ruler.segments.remove(0);
                        (ruler.startMarker = segment.marker).setIcon(CameraUpdates.fromBitmap(GeoUtils.drawableToBitmap(ruler.fragment.u(), R.drawable.ic_ruler_marker, 1.0F)));
                        ruler.renumberFrom(0);
                    } else {
                        ((RulerController.Segment) pair.first).whiteLine.remove();
                        ((RulerController.Segment) pair.first).redLine.remove();
                        ((RulerController.Segment) pair.first).marker.remove();
                        // For the last point no later segment needs rejoining, so the segment is
                        // dropped and the preview line is redrawn to the camera target.
                        if (index == ruler.segments.size() - 1) {
                            ArrayList<RulerController.Segment> segments = ruler.segments;
                            segments.remove(segments.size() - 1);
                            ruler.renumberFrom(ruler.segments.size() - 1);
                            ruler.drawPreviewLine(ruler.fragment.googleMap.getCameraPosition().target);
                        } else {
                            // join the neighbours of the removed point with new lines
                            LatLng start = (index == 0 ? ruler.startMarker : ruler.segments.get(index - 1).marker).getPosition();
                            // Segment index+1 is redrawn from the point before the removed one,
                            // which is the start marker when index is 0. Example: with points S,
                            // A, B, C and B removed (index 1), C's lines now start at A.
                            RulerController.Segment next = ruler.segments.get(index + 1);
                            next.whiteLine.remove();
                            next.redLine.remove();
                            MapController map = ruler.fragment.googleMap;
                            LineOptions redOptions = new LineOptions();
                            // -65536 is opaque red (0xFFFF0000) as an ARGB int and -1 below is
                            // opaque white; the solid red line at z 0.99 lies under the dashed
                            // white one at z 1.0, both widths scaled by DENSITY.
                            redOptions.color = -65536;
                            float density = RulerController.DENSITY;
                            redOptions.width = 7.0F * density;
                            redOptions.zIndex = 0.99F;
                            redOptions.points.add(start);
                            LatLng end = next.marker.getPosition();
                            redOptions.points.add(end);
                            next.redLine = map.addPolyline(redOptions);
                            MapController whiteMap = ruler.fragment.googleMap;
                            LineOptions whiteOptions = new LineOptions();
                            whiteOptions.color = -1;
                            whiteOptions.width = density * 5.0F;
                            whiteOptions.zIndex = 1.0F;
                            whiteOptions.pattern = RulerController.DASHED_PATTERN;
                            whiteOptions.points.add(start);
                            LatLng whiteEnd = next.marker.getPosition();
                            whiteOptions.points.add(whiteEnd);
                            next.whiteLine = whiteMap.addPolyline(whiteOptions);
                            // The distance is recomputed with the haversine formula from the new
                            // start to the next marker, since the old value was measured from the
                            // removed point.
                            next.distance = GeoUtils.haversineDistance(new Double[]{start.latitude, start.longitude}, new Double[]{next.marker.getPosition().latitude, next.marker.getPosition().longitude});
                            // Removal comes after index+1 was read because it shifts later entries
                            // down; renumberFrom(index) starts at the slot the next segment now
                            // fills.
                            ruler.segments.remove(index);
                            ruler.renumberFrom(index);
                        }
                    }
                    // Reached after all three removal branches; the same event name is logged
                    // whichever point went, and only when the fragment returns a context.
                    ruler.updateDistanceText();
                    Context context = ruler.fragment.u();
                    if (context != null) {
                        Bundle bundle = BundleBuilder.of("param", "0");
                        FirebaseAnalytics.getInstance(context).logEvent("ruler_remove_point_middle", bundle);
                    }
                }
                // Every ruler marker counts as handled, the toggle case included, so the menu
                // appears only for other markers.
                handled = 1;
            } else {
                handled = 0;
            }
            if (handled == 0) {
                MapFragment fragment = handler.fragment;
                MapActionsHandler menu = fragment.pointMenu;
                // Without a point menu nothing is shown; the seven labels and seven icons are
                // passed in matching order.
                if (menu != null) {
                    MapView mapView = fragment.mapView;
                    Context menuContext = menu.context;
                    PopupHelper.show(menuContext, mapView, 17,
                            new String[]{menuContext.getString(R.string.item_share), menu.context.getString(R.string.delete_item),
                            menu.context.getString(R.string.rename_item), menu.context.getString(R.string.description_item),
                            menu.context.getString(R.string.export), menu.context.getString(R.string.item_copy_co),
                            menu.context.getString(R.string.search_point_mode_title)},
                            new Integer[]{R.drawable.ic_share_white_24dp, R.drawable.ic_delete_white_24dp,
                            R.drawable.ic_rename_white_24dp, R.drawable.ic_description, R.drawable.ic_export,
                            R.drawable.ic_content_copy, R.drawable.ic_navigation}, new MenuClickListener(1, menu));
                }
            }
            // The reply gets a no-exception header so the calling side reads the call as
            // successful.
            parcel2.writeNoException();
            return true;
        }
        return false;
    }
}
