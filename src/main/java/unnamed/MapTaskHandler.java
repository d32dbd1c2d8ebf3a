/*
 * Acts as a database function, a map-tap listener and a consumer at once. Its three untyped slots
 * change type with the callback that runs, and they must match the casts there or a
 * ClassCastException follows. apply stores one event with its payload and metadata in SQLite
 * unless storage is full. onMapClick branches on kind: 1 inserts a ruler point or drops a pin on a
 * map fragment, and any other value looks up offline map areas around the tap. accept draws a
 * route or track line, runs a follow-up action and fits the camera to given bounds.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellafen.susanin.R;
import com.pellafen.susanin.offline_maps.load_maps.ShubertLoaderActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapTaskHandler implements DatabaseReader.Function, MapView2.OnMapClickListener, Consumer {
    /**
     * Only onMapClick reads this: 1 selects the ruler/pin branch, and every other value selects
     * the offline-map lookup.
     */
    public final int kind;
    /**
     * In apply these slots hold the DatabaseReader, MetadataSource and BackendContext. In
     * onMapClick kind 1 they hold a MapHolder, MapFragment and Context, otherwise a
     * ShubertLoaderActivity, MapView2 and ShubertMapIndex. In accept they hold a TrekRepository, a
     * line key and a Runnable.
     */
    public final Object host;
    public final Object data;
    public final Object callback;

    public MapTaskHandler(Object obj, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.host = obj;
        this.data = obj2;
        this.callback = obj3;
    }

    /**
     * Takes the open database and returns the new events row id. It returns -1 when the store is
     * already at its size limit and the event is dropped.
     */
    @Override
    public final Object apply(Object obj) {
        long result;
        DatabaseReader databaseReader = (DatabaseReader) this.host;
        MetadataSource metadataSource = (MetadataSource) this.data;
        BackendContext transportContext = (BackendContext) this.callback;
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        long pageCount = databaseReader.getPageCount();
        // Used space is page count times page size. For example, 1,000 pages of 4,096 bytes give
        // 4,096,000 bytes, and once that reaches the configured maximum nothing is written.
        if (pageCount * databaseReader.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() >= databaseReader.config.getMaxStorageBytes()) {
            // The drop is counted once under CACHE_FULL for this event's transport name.
            databaseReader.recordDroppedEvent(1L, DroppedEvent.Reason.CACHE_FULL, metadataSource.getName());
            result = -1;
        } else {
            long contextId;
            // Transport context rows are shared: an existing id is reused. Otherwise a new row is
            // inserted with next_request_ms 0 and the priority mapped to an integer.
            Long existingId = DatabaseReader.getTransportContextId(sQLiteDatabase, transportContext);
            if (existingId != null) {
                contextId = existingId;
            } else {
                ContentValues contentValues = new ContentValues();
                contentValues.put("backend_name", transportContext.getBackendName());
                contentValues.put("priority", Integer.valueOf(PriorityMapping.toValue(transportContext.getPriority())));
                contentValues.put("next_request_ms", (Integer) 0);
                if (transportContext.getExtras() != null) {
                    // Extras are optional; when present they are stored as Base64 text with
                    // default flags.
                    contentValues.put("extras", Base64.encodeToString(transportContext.getExtras(), 0));
                }
                contextId = sQLiteDatabase.insert("transport_contexts", null, contentValues);
            }
            int maxBlobSize = databaseReader.config.getMaxBlobBytesPerRow();
            byte[] payload = metadataSource.getFormat().bytes;
            // A payload up to the per-row limit stays inline in the events row. A larger one
            // leaves an empty payload there and is split into event_payloads rows.
            boolean inline = payload.length <= maxBlobSize;
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put("context_id", Long.valueOf(contextId));
            contentValues2.put("transport_name", metadataSource.getName());
            contentValues2.put("timestamp_ms", Long.valueOf(metadataSource.getEventMillis()));
            contentValues2.put("uptime_ms", Long.valueOf(metadataSource.getUptimeMillis()));
            contentValues2.put("payload_encoding", metadataSource.getFormat().encoding.name);
            contentValues2.put("code", metadataSource.getVersion());
            contentValues2.put("num_attempts", (Integer) 0);
            contentValues2.put("inline", Boolean.valueOf(inline));
            contentValues2.put("payload", inline ? payload : new byte[0]);
            long insert = sQLiteDatabase.insert("events", null, contentValues2);
            if (!inline) {
                double length = payload.length;
                double d = maxBlobSize;
                Double.isNaN(length);
                Double.isNaN(d);
                Double.isNaN(length);
                Double.isNaN(d);
                Double.isNaN(length);
                Double.isNaN(d);
                Double.isNaN(length);
                Double.isNaN(d);
                // The chunk count rounds up. For example, 2,500 bytes with a 1,000-byte limit give
                // 3 chunks covering bytes 0-999, 1,000-1,999 and 2,000-2,499, numbered 1 to 3.
                int ceil = (int) Math.ceil(length / d);
                for (int i = 1; i <= ceil; i++) {
                    byte[] copyOfRange = Arrays.copyOfRange(payload, (i - 1) * maxBlobSize, Math.min(i * maxBlobSize, payload.length));
                    ContentValues contentValues3 = new ContentValues();
                    contentValues3.put("event_id", Long.valueOf(insert));
                    contentValues3.put("sequence_num", Integer.valueOf(i));
                    contentValues3.put("bytes", copyOfRange);
                    sQLiteDatabase.insert("event_payloads", null, contentValues3);
                }
            }
            // Each property becomes its own event_metadata row linked to the new event id; keys
            // and values are cast to String.
            for (Map.Entry entry : Collections.unmodifiableMap(metadataSource.getProperties()).entrySet()) {
                ContentValues contentValues4 = new ContentValues();
                contentValues4.put("event_id", Long.valueOf(insert));
                contentValues4.put("name", (String) entry.getKey());
                contentValues4.put("value", (String) entry.getValue());
                sQLiteDatabase.insert("event_metadata", null, contentValues4);
            }
            result = insert;
        }
        return result;
    }

    @Override
    public final void onMapClick(LatLng latLng) {
        switch (this.kind) {
            // Offline-map branch. It clears the map and its marker listener and collects every
            // index area whose four corners enclose the tap. It flags those listed in
            // knownFragments as free, then either shows an alert or fills the bottom sheet and
            // markers. In both cases a marker is added at the tap afterwards, after clear(), so it
            // stays visible.
            default:
                ShubertLoaderActivity host = (ShubertLoaderActivity) this.host;
                MapView2 mapView = (MapView2) this.data;
                ShubertMapIndex geoParser = (ShubertMapIndex) this.callback;
                host.isDemo = false;
                mapView.clear();
                mapView.setOnMarkerClickListener(null);
                ArrayList<ShubertMapInfo> boundsArrayList = new ArrayList<>();
                for (String parser : geoParser.lines) {
                    // Each index line is trimmed and split on single spaces. Token 0 is the name
                    // and tokens 1 to 8 are four corners given longitude first, so "A 30.1 59.9
                    // ..." yields a first corner at latitude 59.9, longitude 30.1. Fewer than nine
                    // tokens, or a doubled space leaving an empty token, makes parsing throw.
                    String[] bounds = parser.trim().split(" ");
                    LatLng l1 = new LatLng(Double.parseDouble(bounds[2]), Double.parseDouble(bounds[1]));
                    LatLng l2 = new LatLng(Double.parseDouble(bounds[4]), Double.parseDouble(bounds[3]));
                    LatLng l3 = new LatLng(Double.parseDouble(bounds[6]), Double.parseDouble(bounds[5]));
                    LatLng l4 = new LatLng(Double.parseDouble(bounds[8]), Double.parseDouble(bounds[7]));
                    if (ShubertMapIndex.contains(l1.latitude, l1.longitude, l2.latitude, l2.longitude, l3.latitude, l3.longitude, l4.latitude, l4.longitude, latLng.latitude, latLng.longitude)) {
                        boundsArrayList.add(new ShubertMapInfo(bounds[0].replaceAll("\n", ""), l1, l2, l3, l4));
                    }
                }
                for (ShubertMapInfo boundsOverlay : boundsArrayList) {
                    if (ShubertMapIndex.knownFragments.contains(boundsOverlay.name == null ? null : boundsOverlay.name.replaceAll("\n", ""))) {
                        boundsOverlay.isFree = true;
                    }
                }
                // With no enclosing area, an alert built from the shubert_map and
                // havent_shubert_map strings is used instead of updating the sheet.
                if (boundsArrayList.size() == 0) {
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(host);
                    String string = host.getString(R.string.shubert_map);
                    builder.a.d = string;
                    String string2 = host.getString(R.string.havent_shubert_map);
                    builder.a.f = string2;
                    builder.d(android.R.string.ok, null);
                    builder.f();
                } else {
                    host.updateBottomSheet(boundsArrayList);
                    host.addMarkers(boundsArrayList);
                    // A new Handler bound to the calling thread's looper is kept on the host and
                    // runs the follow-up action for the found areas 100 ms later.
                    host.handler = new Handler();
                    host.handler.postDelayed(new DelayedAction(2, host, boundsArrayList), 100L);
                }
                MarkerOptions markerOptions = new MarkerOptions();
                markerOptions.position(latLng);
                mapView.addMarker(markerOptions);
                return;
            // Ruler and pin branch. While the ruler is active, a tap close enough to an existing
            // segment inserts a new ruler point there; otherwise a pin view is laid over the map
            // at the tap.
            case 1:
                MapHolder host1 = (MapHolder) this.host;
                MapFragment fragment = (MapFragment) this.data;
                Context context = (Context) this.callback;
                Point p = host1.map.getProjection().toScreenLocation(latLng);
                boolean done = false;
                RulerController messageInfo = fragment.rulerController;
                if (messageInfo.isActive()) {
                    // The snapping distance is 12 dp, converted to pixels through
                    // RulerController.DENSITY.
                    final float radius = 12.0f * RulerController.DENSITY;
                    float minPath = Float.MAX_VALUE;
                    boolean done1 = false;
                    int minPathIndex = 0;
                    ArrayList<Point> points = new ArrayList<>();
                    ArrayList<float[]> distances = new ArrayList<>();
                    MapProjection mapProjection = messageInfo.fragment.googleMap.getProjection();
                    // In screen points, index 0 is the start marker and index i + 1 is the marker
                    // of segment i, so segment i runs from point i to point i + 1.
                    points.add(mapProjection.toScreenLocation(messageInfo.startMarker.getPosition()));
                    for (int i = 0; i < messageInfo.segments.size(); i++) {
                        points.add(mapProjection.toScreenLocation(messageInfo.segments.get(i).marker.getPosition()));
                        float segmentLength = RulerController.pixelDistance(points.get(i), points.get(i + 1));
                        float l1 = 0.0f;
                        // The first segment measures the distance from the tap to its start. Later
                        // segments reuse the previous segment's distance to its end, which is the
                        // same point.
                        if (distances.size() == 0) {
                            l1 = RulerController.pixelDistance(p, points.get(i));
                        } else {
                            l1 = distances.get(i - 1)[1];
                        }
                        float l2 = RulerController.pixelDistance(p, points.get(i + 1));
                        distances.add(new float[]{l1, l2, segmentLength});
                        // The law of cosines gives alpha, the angle at the segment end, and betta,
                        // the angle at its start, in the triangle formed with the tap. The tap
                        // projects inside the segment only when both angles are below a right
                        // angle.
                        float alpha = (float) Math.acos(((l2 * l2) + (segmentLength * segmentLength) - (l1 * l1)) / ((l2 * 2.0f) * segmentLength));
                        float betta = (float) Math.acos(((l1 * l1) + (segmentLength * segmentLength) - (l2 * l2)) / ((l1 * 2.0f) * segmentLength));
                        if (alpha < RulerController.RIGHT_ANGLE_RAD && betta < RulerController.RIGHT_ANGLE_RAD) {
                            // This is the perpendicular distance from the tap to the segment. With
                            // l1 = l2 = 5 px and a segment of 8 px, cos alpha = 64 / 80 = 0.8 and
                            // sin alpha = 0.6, giving 3 px. A tap exactly on a point, or a
                            // zero-length segment, divides by zero; the angles become NaN, the
                            // comparisons fail and the segment is skipped.
                            float pathLength = (float) (Math.sin(alpha) * l2);
                            if (pathLength < minPath) {
                                minPath = pathLength;
                                minPathIndex = i;
                            }
                        }
                    }
                    // Splits segment minPathIndex at the tap. Its two lines are removed and
                    // redrawn from the new point to its own marker with a fresh distance. A new
                    // segment is then built from the preceding point (the start marker for index
                    // 0) to the new point.
                    if (minPath < radius) {
                        done1 = true;
                        final LatLng marker = mapProjection.fromScreenLocation(p);
                        RulerController.Segment pair = messageInfo.segments.get(minPathIndex);
                        RulerController.Segment pair1 = new RulerController.Segment();
                        pair.redLine.remove();
                        pair.whiteLine.remove();
                        MapView2 map = messageInfo.fragment.googleMap;

                        // Each connection is drawn as two polylines: a wider solid one at zIndex
                        // 0.99 and a narrower dashed one at zIndex 1.0 above it.
                        final PolylineOptions pairs = new PolylineOptions();
                        pairs.color = -65536;
                        pairs.width = 7.0f * RulerController.DENSITY;
                        pairs.zIndex = 0.99f;
                        pairs.points.add(marker);
                        pairs.points.add(pair.marker.getPosition());
                        pair.redLine = map.addPolyline(pairs);
                        MapView2 map1 = messageInfo.fragment.googleMap;
                        final PolylineOptions pairs1 = new PolylineOptions();
                        pairs1.color = -1;
                        pairs1.width = 5.0f * RulerController.DENSITY;
                        pairs1.zIndex = 1.0f;
                        pairs1.pattern = RulerController.DASHED_PATTERN;
                        pairs1.points.add(marker);
                        pairs1.points.add(pair.marker.getPosition());
                        PolylineOptions options1 = pairs1;
                        pair.whiteLine = map1.addPolyline(options1);
                        pair.distance = GeoUtils.haversineDistance(new Double[]{Double.valueOf(pair.marker.getPosition().latitude), Double.valueOf(pair.marker.getPosition().longitude)}, new Double[]{Double.valueOf(marker.latitude), Double.valueOf(marker.longitude)});
                        LatLng lineEnd = minPathIndex == 0 ? messageInfo.startMarker.getPosition() : messageInfo.segments.get(minPathIndex - 1).marker.getPosition();
                        MapView2 map2 = messageInfo.fragment.googleMap;
                        final PolylineOptions pairs2 = new PolylineOptions();
                        pairs2.color = -65536;
                        pairs2.width = 7.0f * RulerController.DENSITY;
                        pairs2.zIndex = 0.99f;
                        pairs2.points.add(marker);
                        pairs2.points.add(lineEnd);
                        pair1.redLine = map2.addPolyline(pairs2);
                        MapView2 map3 = messageInfo.fragment.googleMap;
                        final PolylineOptions pairs3 = new PolylineOptions();
                        pairs3.color = -1;
                        pairs3.width = 5.0f * RulerController.DENSITY;
                        pairs3.zIndex = 1.0f;
                        pairs3.pattern = RulerController.DASHED_PATTERN;
                        pairs3.points.add(marker);
                        pairs3.points.add(lineEnd);
                        PolylineOptions options2 = pairs3;
                        pair1.whiteLine = map3.addPolyline(options2);
                        pair1.distance = GeoUtils.haversineDistance(new Double[]{Double.valueOf(lineEnd.latitude), Double.valueOf(lineEnd.longitude)}, new Double[]{Double.valueOf(marker.latitude), Double.valueOf(marker.longitude)});
                        final MapView2 map4 = messageInfo.fragment.googleMap;
                        final MarkerOptions pairs4 = new MarkerOptions();
                        // The new draggable marker's icon is built for number minPathIndex + 1.
                        pairs4.icon = CameraUpdates.iconFromBitmap(RulerController.createMarkerIcon(messageInfo.fragment.l0(), minPathIndex + 1));
                        pairs4.anchorU = 0.5f;
                        pairs4.anchorV = 0.53f;
                        pairs4.infoWindowAnchorU = 0.5f;
                        pairs4.infoWindowAnchorV = 0.5f;
                        pairs4.position(marker);
                        pairs4.draggable = true;
                        MarkerOptions options3 = pairs4;
                        pair1.marker = map4.addMarker(options3);
                        // Inserting at minPathIndex puts the new point before the split segment's
                        // marker. renumberFrom then renumbers the points that follow, and the
                        // distance text is refreshed.
                        messageInfo.segments.add(minPathIndex, pair1);
                        messageInfo.renumberFrom(minPathIndex + 1);
                        messageInfo.updateDistanceText();
                        final Context analyticsContext = messageInfo.fragment.getContext();
                        // The analytics event is logged only while the fragment still has a
                        // context.
                        if (analyticsContext != null) {
                            Bundle bundle = BundleBuilder.of("param", "0");
                            FirebaseAnalytics.getInstance(analyticsContext).logEvent("ruler_add_point_middle", bundle);
                        }
                    }
                    done = done1;
                }
                // Pin mode runs when the ruler is inactive or no segment lay within the snapping
                // distance.
                if (!done) {
                    PinView pinView = new PinView(context);
                    ((ViewGroup) fragment.rootView).addView(pinView, new RelativeLayout.LayoutParams(-1, -1));
                    // A synthetic ACTION_UP at (0, 0) with zero times is sent to the map view
                    // before the pin view's touch listener takes over.
                    fragment.mapView.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, 1, 0.0f, 0.0f, 0));
                    pinView.pinX = (int) p.x;
                    // The pin point sits 60 times the pin view's density above the tap, in screen
                    // pixels.
                    pinView.pinY = (int) (p.y - (pinView.density * 60.0f));
                    pinView.invalidate();
                    if (fragment.rulerController.isActive()) {
                        // With the ruler active, its centre view is hidden (8 is View.GONE) and
                        // the ruler centre moves to the map position under the pin point.
                        fragment.rulerController.centerView.setVisibility(8);
                        LatLng imgCenterPoint = host1.map.getProjection().fromScreenLocation(new Point(pinView.pinX, pinView.pinY));
                        fragment.rulerController.moveCenterTo(imgCenterPoint);
                    }
                    fragment.mapView.setOnTouchListener(new PinTouchListener(host1, pinView, fragment, context));
                    return;
                }
                return;
        }
    }

    /**
     * Receives a pair of polyline options and a bounds builder; a null half is skipped. Keys
     * starting with "route" go to routeLines and all others to trackLines. Any existing line under
     * the same key is removed first, so each key keeps one line.
     */
    @Override
    public final void accept(Object obj) {
        TrekRepository trekRepository = (TrekRepository) this.host;
        String str = (String) this.data;
        Runnable runnable = (Runnable) this.callback;
        Pair<PolylineOptions, LatLngBounds.Builder> pair = (Pair<PolylineOptions, LatLngBounds.Builder>) obj;
        if (pair.first != null) {
            if (str.startsWith("route")) {
                if (trekRepository.routeLines.containsKey(str)) {
                    trekRepository.removeRoute(str);
                }
                HashMap hashMap = trekRepository.routeLines;
                hashMap.put(str, new TrekRepository.PolylineEntry(trekRepository.map.addPolyline(pair.first)));
            } else {
                if (trekRepository.trackLines.containsKey(str)) {
                    trekRepository.removeTrack(str);
                }
                HashMap hashMap2 = trekRepository.trackLines;
                hashMap2.put(str, new TrekRepository.PolylineEntry(trekRepository.map.addPolyline(pair.first)));
            }
        }
        // The follow-up action always runs, after any line is added and before the camera moves.
        runnable.run();
        if (pair.second != null) {
            DisplayMetrics displayMetrics = trekRepository.context.getResources().getDisplayMetrics();
            // Building bounds from a builder with no included points throws IllegalStateException.
            LatLngBounds bounds = pair.second.build();
            int widthPixels = displayMetrics.widthPixels;
            int heightPixels = displayMetrics.heightPixels;
            IObjectWrapper cameraUpdate;
            try {
                // The camera fits the bounds within the full display width and height in pixels. A
                // RemoteException from the factory or from animateCamera is rethrown as the
                // unchecked MapRuntimeException.
                cameraUpdate = CameraUpdates.getFactory().newLatLngBounds(bounds, widthPixels, heightPixels);
                Preconditions.checkNotNull(cameraUpdate);
            } catch (RemoteException remoteException) {
                throw new MapRuntimeException(remoteException);
            }
            MapView2 map = trekRepository.map;
            try {
                map.delegate.animateCamera(cameraUpdate);
            } catch (RemoteException e2) {
                throw new MapRuntimeException(e2);
            }
        }
    }
}
