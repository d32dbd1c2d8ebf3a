package unnamed;

import android.graphics.Color;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.pellafen.susanin.R;

import java.util.ArrayList;

/**
 * The ruler's drag logic as the marker-drag binder stub (MarkerDragListenerStub) inlines it: a start
 * marker and points, each with one line from the point before and one label at that line's middle
 * showing its length, and a panel with the total. Nothing in the app constructs it (the map opens
 * RulerController, which registers its own drag listener); sizes and icons are RulerController's.
 */
public final class Ruler {

    public final MapFragment fragment;
    public final TextView panel;
    public final TitleResult startMarker;
    public final ArrayList<RulerPoint> points = new ArrayList<>();
    /** The line from the last point to the camera target, shown while nothing is dragged. */
    public MarkerHandle preview;

    /** line joins the point before (startMarker for the first) to marker; distance is its length in meters. */
    public static final class RulerPoint {
        public TitleResult marker, label;
        public MarkerHandle line;
        public float distance;
    }

    /** Draws the start and the points in order; the panel shows the total. */
    public Ruler(MapFragment fragment, TextView panel, LatLng start, LatLng... positions) {
        this.fragment = fragment;
        this.panel = panel;
        startMarker = addMarker(start, GeoUtils.drawableToBitmap(fragment.u(), R.drawable.ic_ruler_marker, 1.0f));
        LatLng from = start;
        for (LatLng at : positions) {
            RulerPoint point = new RulerPoint();
            point.marker = addMarker(at, RulerController.createFallbackIcon(points.size() + 1));
            point.line = addLine(from, at, Color.RED);
            point.distance = GeoUtils.haversineDistance(new Double[]{from.latitude, from.longitude}, new Double[]{at.latitude, at.longitude});
            point.label = addMarker(middle(from, at), null);
            points.add(point);
            from = at;
        }
        refresh();
    }

    /** A draggable point with icon, or (icon null) a label whose text icon refresh() sets. */
    TitleResult addMarker(LatLng at, android.graphics.Bitmap icon) {
        MarkerSettings options = new MarkerSettings();
        options.position(at);
        options.anchorV = 0.5f;
        options.draggable = icon != null;
        if (icon != null) options.icon = CameraUpdates.fromBitmap(icon);
        return fragment.googleMap.addMarker(options);
    }

    /** Red 5dp for the points' lines, black for the preview above them. */
    MarkerHandle addLine(LatLng from, LatLng to, int color) {
        LineOptions options = new LineOptions();
        options.color = color;
        options.width = 5f * RulerController.DENSITY;
        options.zIndex = color == Color.RED ? 1f : 1.1f;
        options.addPoints(from, to);
        return fragment.googleMap.addPolyline(options);
    }

    static LatLng middle(LatLng a, LatLng b) {
        return new LatLng((a.latitude + b.latitude) / 2, (a.longitude + b.longitude) / 2);
    }

    /** Removes the preview line while a point is dragged. */
    public void onDragStart() {
        if (preview != null) preview.remove();
        preview = null;
    }

    /** Shows each point's length on its label and the total in the panel. */
    public void refresh() {
        float total = 0;
        for (RulerPoint point : points) {
            total += point.distance;
            point.label.setIcon(CameraUpdates.fromBitmap(MarkerFactory.createTextBitmap(0, 0, fragment.u(), GeoUtils.formatDistance(point.distance))));
        }
        panel.setText(GeoUtils.formatDistance(total));
    }

    /** Draws the preview line from the last point to target (the camera target). */
    public void showPosition(LatLng target) {
        onDragStart();
        TitleResult last = points.isEmpty() ? startMarker : points.get(points.size() - 1).marker;
        preview = addLine(last.getPosition(), target, Color.BLACK);
    }

    /** Holds the dragged point's neighbours and the lines and labels that follow it (set by the stub). */
    public static final class DragHandler implements LayerFactory.MarkerDragListener {
        public final Ruler outer;
        public int index;
        public TitleResult previousMarker, nextMarker, label, nextLabel;
        public MarkerHandle line, nextLine;

        public DragHandler(Ruler outer) {
            this.outer = outer;
        }

        /** Redraws the lines from the previous marker to marker and from marker to the next one, labels at their middles. */
        public void onMarkerMoved(TitleResult marker) {
            LatLng at = marker.getPosition();
            if (previousMarker != null) {
                line.remove();
                line = outer.addLine(previousMarker.getPosition(), at, Color.RED);
                label.setPosition(middle(previousMarker.getPosition(), at));
            }
            if (nextMarker != null) {
                nextLine.remove();
                nextLine = outer.addLine(at, nextMarker.getPosition(), Color.RED);
                nextLabel.setPosition(middle(at, nextMarker.getPosition()));
            }
        }
    }
}
