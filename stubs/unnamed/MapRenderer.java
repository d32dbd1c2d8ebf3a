// Stand-in for the Google map renderer (the map's remote delegate): a plain View that keeps what the code adds and sets,
// answers camera and projection calls by Web Mercator maths, fires the listeners the code registers and draws the
// code's tiles, lines, circles and markers. No base map is drawn or fetched.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MapRenderer extends View {
    public final LayerFactory map = new LayerFactory(this);
    public final UiSettingsDelegate uiSettings = new UiSettingsDelegate(this);
    public final ArrayList<MapItem> items = new ArrayList<>();
    public ViewGroup controls;
    public int mapType = 1;
    public boolean myLocationEnabled;
    LatLng target = new LatLng(0, 0);
    float zoom = 2, tilt, bearing;

    MapController.OnMapClickListener mapClick;
    MarkerClickListenerWrapper markerClick;
    InfoWindowClickDelegate infoWindowClick;
    MapController.MarkerDragListener markerDrag;
    MapController.OnCameraIdleListener cameraIdle;
    MapController.MapListener moveStarted;
    MapEventHandler longClick;
    MapController.CameraListener cameraChange;
    MapController.OnCameraMoveListener cameraMoveListener;
    IBinder cameraMove;

    final float density;
    final Handler handler = new Handler(Looper.getMainLooper());
    boolean destroyed;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final HashMap<String, Bitmap> tiles = new HashMap<>();

    public MapRenderer(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        setClickable(true);
        MapsHelper.initialize(context);
    }

    // ---- the delegate calls the code makes (they may fail remotely in the real service) ----

    /** getMapAsync of the map view delegate (p is its obfuscated name): the map is handed over on the main looper. */
    public void getMapAsync(com.google.android.gms.maps.a callback) throws RemoteException {
        if (!destroyed) handler.post(() -> callback.callback.onMapReady(map));
    }

    /** The map view delegate's onDestroy: a destroyed map view hands out no map, so the callbacks still waiting are dropped. */
    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
    }
    public void p(com.google.android.gms.maps.a callback) throws RemoteException { getMapAsync(callback); }

    public void setOnMapLoadedCallback(MapLoadedCallbackWrapper w) throws RemoteException {
        if (w != null) handler.post(w.listener::onMapLoaded);
    }
    public void setMapListener(MapListenerWrapper w) throws RemoteException { moveStarted = w == null ? null : w.listener; }
    public void setMapClickListener(MapClickListenerWrapper w) throws RemoteException { mapClick = w == null ? null : w.listener; }
    public void setMapEventHandler(MapEventHandlerWrapper w) throws RemoteException { longClick = w == null ? null : w.listener; }
    public void setCameraMoveListener(IBinder listener) throws RemoteException { cameraMove = listener; }
    public void moveCamera(IObjectWrapper update) throws RemoteException { apply((CameraUpdateCommand) update, false, null); }
    public void animateCamera(IObjectWrapper update) throws RemoteException { apply((CameraUpdateCommand) update, true, null); }
    public void setMyLocationEnabled(boolean enabled) throws RemoteException { myLocationEnabled = enabled; }
    public void setLocationEnabled(boolean enabled) throws RemoteException { myLocationEnabled = enabled; }

    void register(Object l) {
        if (l instanceof MapController.OnMapClickListener) mapClick = (MapController.OnMapClickListener) l;
        if (l instanceof MapController.OnMarkerClickListener) markerClick = new MarkerClickListenerWrapper((MapController.OnMarkerClickListener) l);
        if (l instanceof MapController.OnInfoWindowClickListener) infoWindowClick = new InfoWindowClickDelegate((MapController.OnInfoWindowClickListener) l);
        if (l instanceof MapController.MarkerDragListener) markerDrag = (MapController.MarkerDragListener) l;
        if (l instanceof MapController.OnCameraIdleListener) cameraIdle = (MapController.OnCameraIdleListener) l;
        if (l instanceof MapController.MapListener) moveStarted = (MapController.MapListener) l;
        if (l instanceof MapEventHandler) longClick = (MapEventHandler) l;
        if (l instanceof MapController.CameraListener) cameraChange = (MapController.CameraListener) l;
        if (l instanceof MapController.OnCameraMoveListener) cameraMoveListener = (MapController.OnCameraMoveListener) l;
        if (l instanceof MapController.OnMapLoadedCallback) handler.post(((MapController.OnMapLoadedCallback) l)::onMapLoaded);
    }

    // ---- camera and Web Mercator projection ----

    public CameraPosition camera() { return new CameraPosition(target, zoom, tilt, bearing); }

    double worldSize(float z) { return 256.0 * density * Math.pow(2, z); }

    static double mercatorX(LatLng p) { return (p.longitude + 180.0) / 360.0; }

    static double mercatorY(LatLng p) {
        double s = Math.sin(Math.toRadians(Math.max(-85.05112878, Math.min(85.05112878, p.latitude))));
        return 0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI);
    }

    int viewWidth() { return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels; }
    int viewHeight() { return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels; }

    public Point toScreen(LatLng p) {
        double w = worldSize(zoom);
        double dx = (mercatorX(p) - mercatorX(target)) * w, dy = (mercatorY(p) - mercatorY(target)) * w;
        if (dx > w / 2) dx -= w; else if (dx < -w / 2) dx += w;
        double a = Math.toRadians(-bearing), rx = dx * Math.cos(a) - dy * Math.sin(a), ry = dx * Math.sin(a) + dy * Math.cos(a);
        return new Point((int) Math.round(viewWidth() / 2.0 + rx), (int) Math.round(viewHeight() / 2.0 + ry));
    }

    public LatLng fromScreen(Point pt) {
        double w = worldSize(zoom), dx = pt.x - viewWidth() / 2.0, dy = pt.y - viewHeight() / 2.0;
        double a = Math.toRadians(bearing), rx = dx * Math.cos(a) - dy * Math.sin(a), ry = dx * Math.sin(a) + dy * Math.cos(a);
        double x = mercatorX(target) + rx / w, y = Math.max(0, Math.min(1, mercatorY(target) + ry / w));
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), x * 360.0 - 180.0);
    }

    public VisibleRegionInfo visibleRegion() {
        int w = viewWidth(), h = viewHeight();
        LatLng nearLeft = fromScreen(new Point(0, h)), nearRight = fromScreen(new Point(w, h));
        LatLng farLeft = fromScreen(new Point(0, 0)), farRight = fromScreen(new Point(w, 0));
        LatLngBounds bounds = new LatLngBounds.Builder().include(nearLeft).include(nearRight).include(farLeft).include(farRight).build();
        return new VisibleRegionInfo(nearLeft, nearRight, farLeft, farRight, bounds);
    }

    /** The zoom at which the bounds fill the view less the padding, as newLatLngBounds asks. */
    public CameraPosition fit(LatLngBounds b, int width, int height, int padding) {
        double dx = ((b.northeast.longitude - b.southwest.longitude) % 360.0 + 360.0) % 360.0 / 360.0;
        double dy = Math.abs(mercatorY(b.southwest) - mercatorY(b.northeast));
        double base = worldSize(0);
        double zx = dx > 0 ? Math.log((width - 2.0 * padding) / (dx * base)) / Math.log(2) : 21;
        double zy = dy > 0 ? Math.log((height - 2.0 * padding) / (dy * base)) / Math.log(2) : 21;
        float z = (float) Math.max(0, Math.min(21, Math.min(zx, zy)));
        double y = (mercatorY(b.southwest) + mercatorY(b.northeast)) / 2;
        LatLng center = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), b.getCenter().longitude);
        return new CameraPosition(center, z, 0, 0);
    }

    void apply(CameraUpdateCommand update, boolean animated, MapController.Callback done) {
        moveTo(update.apply(this), 3);
        if (done != null) {
            handler.post(done::onDone);
            // as on the device, the camera-idle event follows the move's end callback
            handler.removeCallbacks(idle);
            handler.post(idle);
        }
    }

    void moveTo(CameraPosition p, int reason) {
        if (moveStarted != null) moveStarted.onCameraMoveStarted(reason);
        target = p.target;
        zoom = Math.max(0, Math.min(21, p.zoom));
        tilt = p.tilt;
        bearing = p.bearing;
        if (cameraMove != null) transact(cameraMove, 1, null);
        if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
        if (cameraChange != null) cameraChange.onCameraChange(camera());
        invalidate();
        handler.removeCallbacks(idle);
        handler.post(idle);
    }

    final Runnable idle = () -> { if (cameraIdle != null) cameraIdle.onCameraIdle(); };

    /** Calls a listener the code handed over as a binder stub, in this process. */
    static boolean transact(IBinder binder, int code, Binder arg) {
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        try {
            if (arg != null) data.writeStrongBinder(arg);
            data.setDataPosition(0);
            binder.transact(code, data, reply, 0);
            reply.setDataPosition(0);
            reply.readException();
            return reply.dataAvail() >= 4 && reply.readInt() != 0;
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    // ---- what the code adds ----

    <T extends MapItem> T add(T item) {
        items.add(item);
        invalidate();
        return item;
    }

    void remove(MapItem item) {
        items.remove(item);
        invalidate();
    }

    void clear() {
        items.clear();
        tiles.clear();
        invalidate();
    }

    public List<MarkerState> markers() {
        ArrayList<MarkerState> list = new ArrayList<>();
        for (MapItem i : items) if (i instanceof MarkerState) list.add((MarkerState) i);
        return list;
    }

    // ---- gestures: tap, long press, marker drag and pan ----

    float downX, downY, lastX, lastY;
    boolean moved;
    MarkerState dragging;
    final Runnable longPress = this::longPress;

    MarkerState markerAt(float x, float y) {
        MarkerState hit = null;
        float best = 24 * density;
        for (MarkerState m : markers()) {
            if (!m.visible) continue;
            Point p = toScreen(m.position);
            float centreY = p.y - m.iconHeight() * (m.anchorV() - 0.5f);
            float d = (float) Math.hypot(p.x - x, centreY - y);
            if (d <= best) { best = d; hit = m; }
        }
        return hit;
    }

    void longPress() {
        MarkerState m = markerAt(downX, downY);
        if (m != null && m.draggable) {
            dragging = m;
            if (markerDrag != null) markerDrag.onMarkerDragStart(m.handle);
        } else if (longClick != null) {
            longClick.onMapLongClick(fromScreen(new Point((int) downX, (int) downY)));
        }
        moved = true;
    }

    /** A tap at a screen point: a marker's click listener first, else the map's click listener. */
    public void tap(float x, float y) {
        MarkerState m = markerAt(x, y);
        if (m != null) {
            if (markerClick == null || !transact(markerClick, 1, m.binder)) {
                m.infoWindowShown = true;
                if (infoWindowClick != null) transact(infoWindowClick, 1, m.binder);
            }
        } else if (mapClick != null) {
            mapClick.onMapClick(fromScreen(new Point((int) x, (int) y)));
        }
    }

    /** A tap on the marker's info window, while it shows. */
    public void tapInfoWindow(TitleResult marker) {
        if (marker.delegate.infoWindowShown && infoWindowClick != null) transact(infoWindowClick, 1, marker.delegate.binder);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = e.getX();
                downY = lastY = e.getY();
                moved = false;
                handler.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging != null) {
                    dragging.position = fromScreen(new Point((int) e.getX(), (int) e.getY()));
                    invalidate();
                    if (markerDrag != null) markerDrag.onMarkerDrag(dragging.handle);
                } else if (moved || Math.hypot(e.getX() - downX, e.getY() - downY) > 8 * density) {
                    handler.removeCallbacks(longPress);
                    moved = true;
                    Point c = new Point((int) (viewWidth() / 2 - (e.getX() - lastX)), (int) (viewHeight() / 2 - (e.getY() - lastY)));
                    moveTo(new CameraPosition(fromScreen(c), zoom, tilt, bearing), 1);
                }
                lastX = e.getX();
                lastY = e.getY();
                return true;
            case MotionEvent.ACTION_UP:
                handler.removeCallbacks(longPress);
                if (dragging != null) {
                    if (markerDrag != null) markerDrag.onMarkerDragEnd(dragging.handle);
                    dragging = null;
                } else if (!moved) {
                    performClick();
                    tap(e.getX(), e.getY());
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(longPress);
                dragging = null;
                return true;
        }
        return super.onTouchEvent(e);
    }

    // ---- drawing: a plain background per map type, then the code's tiles, circles, lines and markers ----

    Bitmap tile(TileState o, int x, int y, int z) {
        String key = o.id + "/" + z + "/" + x + "/" + y;
        if (!tiles.containsKey(key)) {
            TileData t = o.provider == null ? null : o.getTile(x, y, z);
            tiles.put(key, t == null || t.data == null ? null : BitmapFactory.decodeByteArray(t.data, 0, t.data.length));
        }
        return tiles.get(key);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(mapType == 0 ? Color.rgb(224, 224, 224) : mapType == 2 || mapType == 4 ? Color.rgb(70, 90, 60) : Color.rgb(236, 232, 220));
        ArrayList<MapItem> sorted = new ArrayList<>(items);
        sorted.sort((a, b) -> Float.compare(a.order(), b.order()));
        for (MapItem i : sorted) if (i.visible) i.draw(this, canvas, paint);
    }

    void drawTiles(TileState o, Canvas canvas, Paint paint) {
        int z = Math.round(zoom), n = 1 << z;
        double size = worldSize(zoom) / n;
        Point origin = toScreen(new LatLng(85.05112878, -180));
        int x0 = (int) Math.floor(-origin.x / size), y0 = Math.max(0, (int) Math.floor(-origin.y / size));
        paint.setAlpha((int) (255 * (1 - o.transparency)));
        for (int y = y0; y < n && origin.y + y * size < getHeight(); y++)
            for (int x = x0; origin.x + x * size < getWidth(); x++) {
                Bitmap b = tile(o, ((x % n) + n) % n, y, z);
                if (b == null) continue;
                float left = (float) (origin.x + x * size), top = (float) (origin.y + y * size);
                canvas.drawBitmap(b, null, new android.graphics.RectF(left, top, (float) (left + size), (float) (top + size)), paint);
            }
        paint.setAlpha(255);
    }
}
