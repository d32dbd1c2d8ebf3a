// Stand-in for the Google map object (GoogleMap) the code calls; MapView2 and LayerFactory are its other names. It keeps what the code adds in its MapRenderer.
package unnamed;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class MapController {
    public interface OnMapClickListener { default void onMapClick(LatLng point) {} }
    public interface MapClickListener extends OnMapClickListener {}
    public interface OnMarkerClickListener { default boolean onMarkerClick(TitleResult marker) { return false; } }
    public interface MarkerClickListener extends OnMarkerClickListener {}
    public interface OnInfoWindowClickListener { default void onInfoWindowClick(TitleResult marker) {} }
    public interface MarkerDragListener {
        default void onMarkerDragStart(TitleResult marker) {}
        default void onMarkerDrag(TitleResult marker) {}
        default void onMarkerDragEnd(TitleResult marker) {}
    }
    /** Camera idle; the code's listeners implement it as run(). */
    public interface OnCameraIdleListener extends Runnable { default void onCameraIdle() { run(); } }
    public interface OnCameraMoveListener { default void onCameraMove() {} }
    /** Camera move started, with the reason (1 gesture, 3 the code's own move). */
    public interface MapListener { default void onCameraMoveStarted(int reason) {} }
    public interface OnMapLoadedCallback { void onMapLoaded(); }
    public interface CameraListener { default void onCameraChange(CameraPosition position) {} }
    public interface MapReadyListener { default void onMapReady(LayerFactory map) {} }
    /** End of a camera animation: Callback under the code's other name, with onAnimationEnd for onDone. */
    public interface AnimationListener extends Callback { void onAnimationEnd(); default void onDone() { onAnimationEnd(); } }
    /** Completion of animateCamera: onDone when it lands, onCancel when another move stops it. */
    public interface Callback { void onDone(); void onCancel(); }

    public final MapRenderer delegate;

    MapController(MapRenderer renderer) { this.delegate = renderer; }

    public final CameraPosition getCameraPosition() { return delegate.camera(); }
    public final MapUiSettings getUiSettings() { return new MapUiSettings(delegate.uiSettings); }
    public final MapHolder getProjection() { return new MapHolder((LayerFactory) this); }
    public final MapHolder getMapHolder() { return new MapHolder((LayerFactory) this); }
    public final void moveCamera(IObjectWrapper update) { delegate.apply((CameraUpdateCommand) update, false, null); }
    /** The code's other names for moveCamera. */
    public final void applyCameraUpdate(IObjectWrapper update) { moveCamera(update); }
    public final void k(IObjectWrapper update) { moveCamera(update); }
    public final void animateCamera(IObjectWrapper update) { delegate.apply((CameraUpdateCommand) update, true, null); }
    public final void animateCamera(IObjectWrapper update, Callback callback) { delegate.apply((CameraUpdateCommand) update, true, callback); }
    public final void setMapType(int type) { delegate.mapType = type; delegate.invalidate(); }
    public final void clear() { delegate.clear(); }

    public final Marker addMarker(MarkerOptions options) { return delegate.add(new MarkerState(delegate, options)).handle; }
    public final Marker addPin(MarkerOptions options) { return addMarker(options); }
    public final ContourLine addPolyline(PolylineSpec options) { return delegate.add(new LineState(delegate, options)).handle; }
    public final ContourLine addLine(PolylineSpec options) { return addPolyline(options); }
    public final CircleHandle addCircle(CircleSpec options) { return delegate.add(new CircleState(delegate, options)).handle; }
    public final TileOverlay addTileOverlay(TileLayer options) { return delegate.add(new TileState(delegate, options)).handle; }
    public final TileOverlay addLayer(TileLayer options) { return addTileOverlay(options); }
    public final TileOverlay create(TileLayer options) { return addTileOverlay(options); }

    public final void setOnMapClickListener(OnMapClickListener l) { delegate.mapClick = l; }
    public final void setOnMarkerClickListener(OnMarkerClickListener l) { delegate.markerClick = l == null ? null : new MarkerClickListenerWrapper(l); }
    public final void setMarkerClickListener(OnMarkerClickListener l) { setOnMarkerClickListener(l); }
    public final void setMarkerDragListener(MarkerDragListener l) { delegate.markerDrag = l; }
    /** Registers a listener for each map event interface it implements (setListener, setFragmentListener and
     *  setMapLoadHandler are the code's names for it). */
    public final void setListener(Object l) { delegate.register(l); }
    public final void setFragmentListener(Object l) { delegate.register(l); }
    public final void setMapLoadHandler(Object l) { delegate.register(l); }
    /** Sets the camera idle listener (post and update are its two names in the code). */
    public final void post(OnCameraIdleListener l) { delegate.cameraIdle = l; }
    public final void update(OnCameraIdleListener l) { delegate.cameraIdle = l; }
}
