/*
 * Runs a distance ruler on the map. toggle opens it by placing a draggable start marker, the
 * bottom bar and a centre target. Each addPoint appends a Segment running from the previous point
 * to the camera centre: a numbered marker, a red underline, a white dashed line and its haversine
 * length. A two-layer preview line follows the camera from the last point, and dragListener
 * redraws and re-measures the segments on either side of a dragged point. Save turns the start
 * marker plus the segment markers into a StoredRecord for RouteDescriptionFragment. Closing
 * removes every map object and view, then acts on closeAction.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellafen.susanin.App;
import com.pellafen.susanin.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RulerController {

    /**
     * Pixels per dp, read once when the class loads; every line width, gap and icon size below is
     * multiplied by it.
     */
    public static final float DENSITY = GeoUtils.dpToPx(1f, App.instance);

    public static final List<DotBase> DASHED_PATTERN;

    static {
        // One repeat is five 10 dp dashes, four 2 dp gaps and a closing 4 dp gap, 62 dp in all.
        PatternDash dash = new PatternDash(10f * DENSITY);
        PatternGap gap = new PatternGap(2f * DENSITY);
        // The same dash and gap instances repeat through the pattern
        DASHED_PATTERN = Arrays.asList(new DotBase[]{
                dash,
                gap,
                dash,
                gap,
                dash,
                gap,
                dash,
                gap,
                dash,
                new PatternGap(4f * DENSITY)
        });
    }

    /**
     * A dot between two 2.14 dp gaps, used for the white preview layer; the narrow version below,
     * with 1 dp gaps, is used for the black layer under it.
     */
    public static final List<DotBase> CAP_PATTERN_WIDE = Arrays.asList(
            new PatternGap(2.14f * DENSITY),
            new DotCap(),
            new PatternGap(2.14f * DENSITY)
    );

    public static final List<DotBase> CAP_PATTERN_NARROW = Arrays.asList(
            new PatternGap(1f * DENSITY),
            new DotCap(),
            new PatternGap(1f * DENSITY)
    );

    /**
     * Ninety degrees in radians, about 1.5708.
     */
    public static final float RIGHT_ANGLE_RAD = (float) Math.toRadians(90);

    /**
     * What happens after the ruler is closed: 1 and 2 hand over to the fragment in two different ways,
     * 0 does nothing.
     */
    public int closeAction = 0;
    /**
     * Entry i is point i+1: its line runs from the start marker when i is 0, otherwise from entry
     * i-1's marker.
     */
    public final ArrayList<Segment> segments = new ArrayList<>();

    public MapFragment fragment;
    public LinearLayout bottomBar;
    public RelativeLayout innerContainer;
    public TextView distanceValue, distanceUnit;
    /**
     * Mode 2 makes Save ask whether to save in place or as a new route.
     */
    public int mode;
    /**
     * Non-null exactly while the ruler is open; isActive and toggle both test it.
     */
    public TitleResult startMarker;
    public ImageView centerView;
    public MarkerHandle routeOuter, routeLine; // preview line from the last point
    /**
     * The preview polylines are replaced on each drawPreviewLine and are not set to null after
     * removal.
     */
    public RoutingConsumer consumerRoute;
    /** The stored route being edited (MAP_ROUTE_UPDATE_TAG), and who hears of a saved route. */
    public int routeId;
    public Consumer2<StoredRecord> routeListener;

    public static final class Segment {
        public MarkerHandle whiteLine, redLine;
        public TitleResult marker;
        /**
         * A haversine length between the segment's two points; updateDistanceText treats it as
         * metres.
         */
        public float distance;
    }

    public final MapView2.MarkerDragListener dragListener = new MapView2.MarkerDragListener() {

        // Index of the dragged point's segment, or -1 for the start marker.
        public int counter;

        // The A lines belong to segment counter, whose far end is endA. The B lines belong to
        // segment counter+1, whose far end is endB. During a drag they hold the newest polylines.
        public MarkerHandle whiteLineA, whiteLineB, blackLineA, blackLineB;

        public TitleResult endA, endB;

        /** Picks the dragged point's neighbours (endA before, endB after) and the segment lines that follow it. */
        public final void onMarkerDragStart(TitleResult marker) {
            // There is no break, so the last match wins. A marker that matches no segment leaves
            // the index at -1.
            counter = -1;
            for (int i = 0; i < segments.size(); i++) {
                if (marker.getId().equals(segments.get(i).marker.getId())) counter = i;
            }
            endA = null;
            endB = null;
            if (counter >= 0) {
                Segment segment = segments.get(counter);
                endA = counter == 0 ? startMarker : segments.get(counter - 1).marker;
                blackLineA = segment.redLine;
                whiteLineA = segment.whiteLine;
            } else if (!marker.getId().equals(startMarker.getId())) {
                return;
            }
            // For the start marker, counter+1 is 0, so only the first segment moves. For example,
            // with three segments, dragging point 2 (counter 1) takes endA from segment 0 and endB
            // from segment 2.
            if (counter + 1 < segments.size()) {
                Segment next = segments.get(counter + 1);
                endB = next.marker;
                blackLineB = next.redLine;
                whiteLineB = next.whiteLine;
            }
            // The preview line is hidden during the drag and redrawn when the drag ends.
            clearPreview();
            onMarkerDrag(marker);
        }

        /** The dropped point keeps its new lines; the lengths of its two segments and the total are measured again. */
        public final void onMarkerDragEnd(TitleResult marker) {
            if (endA == null && endB == null) return;
            onMarkerDrag(marker);
            LatLng at = marker.getPosition();
            if (endA != null) {
                // onMarkerDrag replaced the polylines, so the segments must be given the new ones;
                // otherwise a later minus or close would remove lines that are already gone.
                Segment segment = segments.get(counter);
                segment.redLine = blackLineA;
                segment.whiteLine = whiteLineA;
                segment.distance = GeoUtils.haversineDistance(new Double[]{endA.getPosition().latitude, endA.getPosition().longitude}, new Double[]{at.latitude, at.longitude});
            }
            if (endB != null) {
                Segment next = segments.get(counter + 1);
                next.redLine = blackLineB;
                next.whiteLine = whiteLineB;
                next.distance = GeoUtils.haversineDistance(new Double[]{at.latitude, at.longitude}, new Double[]{endB.getPosition().latitude, endB.getPosition().longitude});
            }
            endA = null;
            endB = null;
            updateDistanceText();
            // Redrawn because the dropped point may be the last one, where the preview starts.
            drawPreviewLine(fragment.googleMap.getCameraPosition().target);
        }

        // On every move, the red and white polylines of each affected segment are removed and
        // rebuilt between the marker and its neighbour. They keep the same widths and z-order as
        // addPoint, with red at 0.99 under white at 1.
        public final void onMarkerDrag(TitleResult marker) {
            if (endA != null) {
                blackLineA.remove();
                whiteLineA.remove();
                MapView2 map = RulerController.this.fragment.googleMap;
                LineOptions opt1 = new LineOptions();
                opt1.color = Color.RED;
                opt1.width = DENSITY * 7f;
                opt1.zIndex = 0.99f;
                opt1.points.add(marker.getPosition());
                opt1.points.add(endA.getPosition());
                blackLineA = map.addPolyline(opt1);

                map = RulerController.this.fragment.googleMap;
                LineOptions opt = new LineOptions();
                opt.pattern = DASHED_PATTERN;
                opt.points.add(marker.getPosition());
                opt.points.add(endA.getPosition());
                opt.color = Color.WHITE;
                opt.width = DENSITY * 5f;
                opt.zIndex = 1f;
                whiteLineA = map.addPolyline(opt);
            }
            if (endB != null) {
                blackLineB.remove();
                whiteLineB.remove();
                MapView2 map = RulerController.this.fragment.googleMap;
                LineOptions opt2 = new LineOptions();
                opt2.color = Color.RED;
                opt2.width = 7f * DENSITY;
                opt2.zIndex = 0.99f;
                opt2.points.add(marker.getPosition());
                opt2.points.add(endB.getPosition());
                blackLineB = map.addPolyline(opt2);

                map = RulerController.this.fragment.googleMap;
                LineOptions opt = new LineOptions();
                opt.pattern = DASHED_PATTERN;
                opt.points.add(marker.getPosition());
                opt.points.add(endB.getPosition());
                opt.color = Color.WHITE;
                opt.width = DENSITY * 5f;
                opt.zIndex = 1f;
                whiteLineB = map.addPolyline(opt);
            }
        }

    };

    public final MapView2.MapClickListener mapClickListener = new MapView2.MapClickListener() {
    };

    /**
     * The segment lengths are summed and cut down rather than rounded. For example, 999,999.9
     * shows 999999 m, while 1,234,567 becomes 1234.567 and shows 1234 km.
     */
    public final void updateDistanceText() {
        float distance = 0;
        for (Segment segment : segments) {
            distance += segment.distance;
        }
        int value;
        if (distance < 1000000) {
            value = (int) distance;
            distanceUnit.setText(R.string.unit_meters);
        } else {
            distance /= 1000f;
            value = (int) distance;
            distanceUnit.setText(R.string.unit_km);
        }
        distanceValue.setText(GeoUtils.groupDigits(String.valueOf(value)));
    }

    public final void createRulerUi() {
        @SuppressLint("InflateParams")
        View view = View.inflate(bottomBar.getContext(), R.layout.view_ruler_ui, null);

        distanceValue = view.findViewById(R.id.tvDistanceValue);
        distanceUnit = view.findViewById(R.id.tvDistanceUnit);

        // With the ruler open and no location given, toggle only closes it.
        view.findViewById(R.id.btnClose).setOnClickListener(view1 -> toggle(null, null));

        view.findViewById(R.id.btnMinus).setOnClickListener(view1 -> {
            // At least one segment always stays. The removed segment's marker and both lines are
            // taken off the map.
            if (segments.size() < 2)
                return;
            Segment segment = segments.remove(segments.size() - 1);
            segment.marker.remove();
            segment.redLine.remove();
            segment.whiteLine.remove();

            // The new last point gets the larger numbered icon. For example, going from 3 points
            // to 2 redraws index 1 with createMarkerIcon and number 2.
            renumberFrom(segments.size() - 1);
            updateDistanceText();

            drawPreviewLine(fragment.googleMap.getCameraPosition().target);
        });

        view.findViewById(R.id.btnPlus).setOnClickListener(view1 -> addPoint(fragment.googleMap.getCameraPosition().target));

        view.findViewById(R.id.btnSave).setOnClickListener(view1 -> {
            // A stored route being edited (mode 2) is saved in place (option 0) or as a new route.
            if (mode == 2) DialogUtils.showChoiceDialog(view1.getContext(), null, new CharSequence[]{view1.getContext().getString(R.string.route_save_in_place),
                    view1.getContext().getString(R.string.route_save_as_new)}, new ActionCallback(1, this, view1));
            else openRouteDescription(view1.getContext());
        });

        view.findViewById(R.id.btnHelp).setOnClickListener(new HelpClickListener());

        // The ruler bar goes at index 0, and toggle removes it with removeViewAt(0), so
        // nothing else may take index 0 while the ruler is open.
        bottomBar.addView(view, 0);

        // A half-transparent target (alpha 128 of 255) centred over the map marks the camera
        // centre, where plus adds a point.
        centerView = new ImageView(innerContainer.getContext());
        centerView.setImageResource(R.drawable.img_target_mask);
        centerView.setAlpha(128);

        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
        params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);

        innerContainer.addView(centerView, params);
    }

    /**
     * The line runs from the last point (or the start marker) to latLng, as a black 10 dp layer
     * under a white 8 dp layer. At z 1.1 and 1.2 it sits above the segment lines.
     */
    public final void drawPreviewLine(LatLng latLng) {
        TitleResult start;
        if (segments.size() == 0)
            start = startMarker;
        else
            start = segments.get(segments.size() - 1).marker;

        LatLng startLatLng = start.getPosition();

        clearPreview();
        MapView2 map = fragment.googleMap;
        LineOptions opt1 = new LineOptions();
        opt1.addPoints(latLng, startLatLng);
        opt1.width = 10f * DENSITY;
        opt1.color = Color.BLACK;
        opt1.pattern = CAP_PATTERN_NARROW;
        opt1.zIndex = 1.1f;
        routeOuter = map.addPolyline(opt1);

        map = fragment.googleMap;
        LineOptions opt = new LineOptions();
        opt.addPoints(latLng, startLatLng);
        opt.width = 8f * DENSITY;
        opt.color = Color.WHITE;
        opt.pattern = CAP_PATTERN_WIDE;
        opt.zIndex = 1.2f;
        routeLine = map.addPolyline(opt);
    }

    /** The pin placed over the map stands for the centre: the preview line goes to it. */
    public final void moveCenterTo(LatLng latLng) {
        drawPreviewLine(latLng);
    }

    public final void clearPreview() {
        // drawPreviewLine assigns both lines together, so testing routeLine is enough.
        if (routeLine != null) {
            routeLine.remove();
            routeOuter.remove();
        }
    }

    public final void addPoint(LatLng cameraLatLng) {
        clearPreview();
        TitleResult start;
        if (segments.size() == 0)
            start = startMarker;
        else
            start = segments.get(segments.size() - 1).marker;

        LatLng startLatLng = start.getPosition();


        Segment segment = new Segment();
        MapView2 map = fragment.googleMap;
        MarkerSettings markerOpt = new MarkerSettings();
        // The new point's 1-based number is segments.size()+1, and it gets the last-point icon.
        markerOpt.icon = CameraUpdates.fromBitmap(createMarkerIcon(fragment.u(), segments.size() + 1));
        markerOpt.anchorU = 0.5f; // Anchors the marker at its center
        markerOpt.anchorV = 0.53f;
        markerOpt.infoWindowAnchorU = 0.5f;
        markerOpt.infoWindowAnchorV = 0.5f;
        markerOpt.position(cameraLatLng);
        markerOpt.draggable = true;
        segment.marker = map.addMarker(markerOpt);

        map = fragment.googleMap;
        LineOptions opt1 = new LineOptions();
        opt1.color = Color.RED;
        opt1.width = 7f * DENSITY;
        opt1.zIndex = 0.99f;
        opt1.points.add(startLatLng);
        opt1.points.add(cameraLatLng);
        segment.redLine = map.addPolyline(opt1);

        map = fragment.googleMap;
        LineOptions opt = new LineOptions();
        opt.color = Color.WHITE;
        opt.width = DENSITY * 5f;
        opt.zIndex = 1f;
        opt.pattern = DASHED_PATTERN;
        opt.points.add(startLatLng);
        opt.points.add(cameraLatLng);
        segment.whiteLine = map.addPolyline(opt);

        // The length is worked out here, once; only a drag or a new point changes it.
        segment.distance = GeoUtils.haversineDistance(
                new Double[]{startLatLng.latitude, startLatLng.longitude},
                new Double[]{cameraLatLng.latitude, cameraLatLng.longitude}
        );

        segments.add(segment);

        // The previous last marker gets the plain numbered icon
        if (segments.size() > 1) {
            // The former last point, at index size-2, drops to the plain icon with its number
            // size-1. For example, adding a third segment redraws index 1 as "2".
            segments.get(segments.size() - 2).marker.setIcon(CameraUpdates.fromBitmap(createFallbackIcon(segments.size() - 1)));
        }

        updateDistanceText();

        drawPreviewLine(fragment.googleMap.getCameraPosition().target);
    }

    /**
     * Redraws icons from position to the end, each numbered i+1, with the last one using
     * createMarkerIcon. The Minus button calls it only when at least one segment remains, so
     * position is never negative there.
     */
    public final void renumberFrom(int position) {
        for (int i = position; i < segments.size(); i++) {
            Segment segment = segments.get(i);
            segment.marker.setIcon(CameraUpdates.fromBitmap(i == segments.size() - 1 ? createMarkerIcon(fragment.u(), i + 1) : createFallbackIcon(i + 1)));
        }
    }

    /**
     * Numbered marker icon for the last point; falls back to the plain icon if the drawable can't be loaded.
     */
    public static Bitmap createMarkerIcon(Context context, int number) {
        // The circle is drawn at 17 dp from the top of the drawable's bitmap, with radius 8 dp: a
        // red fill, then a 1 dp white ring.
        Bitmap bitmap = GeoUtils.drawableToBitmap(context, R.drawable.ic_ruler_marker, 1.0f);
        if (bitmap == null)
            return createFallbackIcon(number);
        Canvas canvas = new Canvas(bitmap);

        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStrokeWidth(1f * DENSITY);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(canvas.getWidth() / 2f, 17f * DENSITY, 8f * DENSITY, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(canvas.getWidth() / 2f, 17f * DENSITY, 8f * DENSITY, paint);

        TextPaint paintText = new TextPaint();
        paintText.setColor(Color.WHITE);
        // Three or more digits (over 99) use 11 dp text so they fit inside the 16 dp circle.
        paintText.setTextSize(number > 99 ? 11f * DENSITY : 12f * DENSITY);
        String text = String.valueOf(number);

        Rect bounds = new Rect();

        paintText.setTextAlign(Paint.Align.LEFT);
        paintText.getTextBounds(text, 0, text.length(), bounds);

        // Text bounds are measured from the baseline, so subtracting left and bottom centres the
        // glyph box itself. For example, at 2 dp per dp, 17 dp is 34 px, and text 10 px high with
        // bottom 0 is drawn at y = 39.
        float x = canvas.getWidth() / 2f - bounds.width() / 2f - bounds.left;
        float y = 17f * DENSITY + bounds.height() / 2f - bounds.bottom;
        canvas.drawText(text, x, y, paintText);

        return bitmap;
    }

    /**
     * Draws a plain numbered circle, used for the markers that are not the last one.
     *
     * @param number A number to draw on the icon.
     */
    public static Bitmap createFallbackIcon(int number) {
        // An 80 dp square with the circle and number at its centre; the rest stays transparent.
        Bitmap bitmapOrig = Bitmap.createBitmap((int) (80f * DENSITY), (int) (80f * DENSITY), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapOrig);

        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStrokeWidth(1f * DENSITY);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(canvas.getWidth() / 2f, canvas.getHeight() / 2f, 8f * DENSITY, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(canvas.getWidth() / 2f, canvas.getHeight() / 2f, 8f * DENSITY, paint);

        TextPaint paintText = new TextPaint();
        paintText.setColor(Color.WHITE);
        paintText.setTextSize(number > 99 ? 11f * DENSITY : 12f * DENSITY);
        String text = String.valueOf(number);

        Rect bounds = new Rect();
        // The canvas size is read before bounds is reused for the text measurement.
        canvas.getClipBounds(bounds);
        int cHeight = bounds.height();
        int cWidth = bounds.width();
        paintText.setTextAlign(Paint.Align.LEFT);
        paintText.getTextBounds(text, 0, text.length(), bounds);
        float x = cWidth / 2f - bounds.width() / 2f - bounds.left;
        float y = cHeight / 2f + bounds.height() / 2f - bounds.bottom;
        canvas.drawText(text, x, y, paintText);

        return bitmapOrig;
    }

    /**
     * The straight-line distance in pixels; (0,0) to (3,4) gives 5.
     */
    public static float pixelDistance(Point firstPoint, Point secondPoint) {
        double xDiffSq = Math.pow((firstPoint.x - secondPoint.x), 2);
        double yDiffSq = Math.pow((firstPoint.y - secondPoint.y), 2);
        return (float) Math.sqrt(xDiffSq + yDiffSq);
    }

    public final boolean isActive() {
        return startMarker != null;
    }

    /**
     * Returns (null, -1) for the visible start marker, the segment with its index for a segment
     * point, and null when the ruler is closed or the marker is not found.
     */
    public final Pair2<Segment, Integer> findSegment(TitleResult marker) {
        if (!isActive())
            return null;

        if (startMarker != null) {
            boolean result;
            try {
                result = startMarker.delegate.isVisible();
            } catch (RemoteException e) {
                // The map delegate's RemoteException is rethrown unchecked, as elsewhere in this
                // class.
                throw new ParseFailureException(e);
            }
            if (result && marker.getId().equals(startMarker.getId()))
                return new Pair2<>(null, -1);
        }

        int i = 0;
        for (Segment segment : segments) {
            if (marker.getId().equals(segment.marker.getId())) {
                return new Pair2<>(segment, i);
            }
            ++i;
        }

        return null;
    }

    /**
     * Opens the route description screen for a new route made of the ruler points.
     * @param context A context used for database operations.
     */
    public final void openRouteDescription(Context context) {
        androidx.fragment.app.p manager = fragment.w();
        LatLng startLatLng = startMarker.getPosition();
        // Refers to the live segments list itself.
        ArrayList<Segment> segmentsCopy = this.segments;
        DispatchingConsumer3 consumer = new DispatchingConsumer3(2, this);
        float scale = RouteHelper.scale;
        StoredRecord model = new StoredRecord();
        Object[] formatArgs = new Object[1];
        SQLiteOpenHelper helper = new TrekDatabaseHelper(context);
        SQLiteDatabase database = helper.getWritableDatabase();
        Cursor cursor = database.query("ROUTE_DESCRIPTION_TABLE", new String[]{"id"}, null, null, null, null,
                null);
        int columnIndex = cursor.getColumnIndex("id");
        // Next route number for the default name
        int nextId = cursor.moveToLast() && columnIndex >= 0 ? cursor.getInt(columnIndex) + 1 : 1;
        cursor.close();
        database.close();
        helper.close();
        formatArgs[0] = nextId;
        model.name = context.getString(R.string.route_name_default_format, formatArgs);
        model.path = "";
        model.createdTime = System.currentTimeMillis();
        model.updatedTime = System.currentTimeMillis();
        model.flagsA = 7;
        model.flagsB = 0;
        // The number of points: the start marker plus one per segment, so 3 segments give 4.
        model.flagsC = segmentsCopy.size() + 1;
        model.items = new ArrayList<>();
        RoutePoint startPoint = new RoutePoint();
        // Coordinates are narrowed to float in the stored points.
        startPoint.latitude = (float) startLatLng.latitude;
        startPoint.longitude = (float) startLatLng.longitude;
        model.items.add(startPoint);
        for (Segment segment : segmentsCopy) {
            RoutePoint point = new RoutePoint();
            point.latitude = (float) segment.marker.getPosition().latitude;
            point.longitude = (float) segment.marker.getPosition().longitude;
            model.items.add(point);
            // The total distance is cut to an int after each addition. For example, 100.7 then
            // 200.6 gives 100, then (int)(100 + 200.6) = 300.
            model.sortOrder = (int) (model.sortOrder + segment.distance);
        }
        int lastMode = RouteDescriptionFragment.lastMode;
        Bundle bundle = new Bundle();
        bundle.putSerializable("KEY_MODEL", model);
        bundle.putInt("KEY_MODE", 0);
        RouteDescriptionFragment dialog = new RouteDescriptionFragment();
        dialog.p0(bundle);
        // The consumer built with code 2 and this controller receives the saved model.
        dialog.saveListener = consumer;
        androidx.fragment.app.a transaction = new androidx.fragment.app.a(manager);
        transaction.e(R.id.top_container, dialog, null, 1);
        transaction.d();
        transaction.h();
    }

    /** Opens the ruler bar with no points yet, for a stored route that is being loaded (RoutingConsumer 3). */
    public final void clear() {
        // If the ruler is open, it closes first; with null arguments it does not reopen.
        if (this.startMarker != null) toggle(null, null);
        try {
            // The same camera setup as toggle, but no start marker is placed, so isActive stays
            // false until one is set.
            fragment.googleMap.delegate.setCameraMoveListener(new CameraMoveListenerProxy(new ItemCallback(1, this)));
        } catch (RemoteException e) {
            throw new ParseFailureException(e);
        }
        createRulerUi();
        fragment.googleMap.setMarkerDragListener(dragListener);
    }

    /**
     * Opens the ruler when it is closed and closes it when it is open. Closing with both arguments
     * non-null reopens it straight away at that location.
     */
    public final void toggle(LatLng cameraTarget, Location location) {
        if (this.startMarker == null) {
            MapView2 map = fragment.googleMap;
            ItemCallback callback = new ItemCallback(1, this);
            try {
                map.delegate.setCameraMoveListener(new CameraMoveListenerProxy(callback));
            } catch (RemoteException e) {
                throw new ParseFailureException(e);
            }

            // Create controls
            createRulerUi();
            MapProjection proj = fragment.googleMap.getProjection();
            LatLng startLatLng;
            // The current location and its mirror across the screen centre are both framed, so the
            // old camera target stays in the middle. For example, current (100,500) and centre
            // (400,300) give (700,100). The bounds are padded by 45 dp.
            if (cameraTarget != null && location != null) {
                // Fit the camera to the current location and to its mirror image over the map center
                startLatLng = new LatLng(location.getLatitude(), location.getLongitude());
                Point current = proj.toScreenLocation(startLatLng);
                Point center = proj.toScreenLocation(cameraTarget);
                Point mirrored = new Point(
                        (center.x - current.x) * 2 + current.x,
                        (center.y - current.y) * 2 + current.y
                );
                LatLng mirroredLatLng = proj.fromScreenLocation(mirrored);

                LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
                boundsBuilder.include(startLatLng);
                boundsBuilder.include(mirroredLatLng);
                LatLngBounds bounds = boundsBuilder.build();

                fragment.googleMap.moveCamera(CameraUpdates.newLatLngBounds(bounds, (int) (DENSITY * 45f)));
            } else {
                // Start marker near the lower left corner of the map
                float offset = DENSITY * 75f;
                int y = (int) (fragment.mapView.getMeasuredHeight() - offset);
                startLatLng = proj.fromScreenLocation(new Point((int) offset, y));
                cameraTarget = fragment.googleMap.getCameraPosition().target;
            }

            // Set drag listener
            fragment.googleMap.setMarkerDragListener(dragListener);

            // Add marker
            MapView2 map2 = fragment.googleMap;
            MarkerSettings markerOpt = new MarkerSettings();
            // The start marker uses the bare drawable, with no number.
            markerOpt.icon = CameraUpdates.fromBitmap(GeoUtils.drawableToBitmap(fragment.u(), R.drawable.ic_ruler_marker, 1.0f));
            markerOpt.anchorU = 0.5f; // Anchors the marker at its center
            markerOpt.anchorV = 0.53f;
            markerOpt.infoWindowAnchorU = 0.5f;
            markerOpt.infoWindowAnchorV = 0.5f;
            markerOpt.position(startLatLng);
            markerOpt.draggable = true;
            this.startMarker = map2.addMarker(markerOpt);

            // Create first segment
            addPoint(cameraTarget);

            // Analytics event
            Context context = fragment.u();
            if (context != null) {
                Bundle bundle = BundleBuilder.of("param", "0");
                FirebaseAnalytics.getInstance(context).logEvent("ruler_show", bundle);
            }
        } else {
            MapView2 map2 = fragment.googleMap;
            try {
                // The camera listener is detached first, so the preview is not redrawn while the
                // map objects are being removed.
                map2.delegate.setCameraMoveListener(null);
            } catch (RemoteException e) {
                throw new ParseFailureException(e);
            }

            clearPreview();
            bottomBar.removeViewAt(0);
            innerContainer.removeView(centerView);
            centerView = null;

            startMarker.remove();
            startMarker = null;

            for (Segment segment : segments) {
                segment.marker.remove();
                segment.redLine.remove();
                segment.whiteLine.remove();
            }
            segments.clear();
            fragment.googleMap.setMarkerDragListener(null);
            // Reopens only after the old markers, lines and views are all gone.
            if (cameraTarget != null && location != null)
                toggle(cameraTarget, location);

            // closeAction is checked after any reopen. Its values 1 and 2 call two different
            // fragment methods; 0 does nothing.
            if (this.closeAction == 1) {
                fragment.i();
            } else if (this.closeAction == 2) {
                fragment.w().R();
            }
        }
    }

}
