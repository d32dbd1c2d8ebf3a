/*
 * Hosts the map screen. M builds the views, buttons and navigation panel and asks the map view for
 * its map asynchronously. The map is held in googleMap, and most other methods draw onto it or
 * change it only while it is non-null. Base map types and tile overlays follow the preferences,
 * and treks, saved points and accuracy circles are read from SQLite tables. Fused location updates
 * feed the location overlay, the center controller, the navigation panel and the speedometer.
 * Event-bus subscribers and the preference listener drive runtime changes, and N saves the camera,
 * then tears down overlays, listeners, databases and bitmaps.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pellafen.susanin.App;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;
import com.pellafen.susanin.views.custom.TrekVisualizerView;
import com.pellafen.susanin.views.lists.ListPointFragment;
import com.pellafen.susanin.views.lists.ListTrekFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Takes the Back key through BackPressHandler and watches the default shared preferences, so any
 * preference edited elsewhere reaches onSharedPreferenceChanged while it is registered (from M
 * until N).
 */
public class MapFragment extends Fragment implements BackPressHandler, SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String TAG = MapFragment.class.getSimpleName();

    /**
     * Assigned in M before any bindFab call. bindFab, restoreCamera and the preference branches
     * read it, so calling them before M runs would dereference null.
     */
    public SharedPreferences prefs;

    public MyLocationOverlay myLocationOverlay;
    public CenterController centerController;
    public PointsLayer pointsLayer;
    /** The menu of the point whose marker was tapped last (null after a tap on any other marker). */
    public MapActionsHandler pointMenu;
    /**
     * Created with the fragment. Its FAB and view references are filled in by M and by bindFab,
     * which may set them back to null when a button is switched off by preference.
     */
    public ButtonsHolder buttonsHolder = new ButtonsHolder(this);
    public LayerManager layerManager;
    public ImageView blinkImage;
    public ProgressBar progressBar;

    /**
     * Non-null while a fused location registration exists. startLocationUpdates stops any previous
     * one first, so at most one callback is registered through this field.
     */
    public LocationCallbackBase locationCallback;
    /**
     * Collects the disposables returned by trek, route and reload requests so N can dispose all of
     * them at once.
     */
    public CompositeDisposable disposables = new CompositeDisposable(0);
    public RouteManager routeManager;
    public TrekRepository trekRepository;
    public LayerFactory googleMap;
    public int pendingMapType;
    /**
     * Holds map data that applyMapData could not apply yet because the layer manager, the map or
     * the data itself was missing. It is set back to null once the data has been applied.
     */
    public ValuePair pendingMap;
    public String mapName;
    public View rootView;
    /**
     * Refreshed from "pref_show_speedometer_switch" in W and on preference change. While true,
     * every location result updates the speed text and posts a SpeedEvent, and location updates
     * are kept running.
     */
    public boolean showSpeedometer;

    //Flags
    public boolean writeTrekMessage;
    /**
     * Read once in M to set the initial progress bar visibility. Later changes come from
     * TaggedValue events 8 and 9.
     */
    public boolean progressMessage;
    /**
     * True when the user allows the screen to turn off. W adds FLAG_KEEP_SCREEN_ON only while this
     * is false, and Z clears the flag under the same condition, so the two stay paired.
     */
    public boolean screenOff;
    /**
     * Set by handleCenterMode mode 0 and cleared by mode 1. While true, each location result is
     * also passed to centerController when F() holds.
     */
    public boolean centerModeActive;

    /**
     * The last "map_type" value applied through the preference listener. A changed value is
     * compared against it so the same type is not applied twice.
     */
    public int mapType;
    public Integer cachedId;
    public LocationSourceBase.ChangeListener locationListener;
    /**
     * Trek key taken from the "POSITION" argument. When non-null the fragment shows one trek:
     * restoreCamera loads only that trek, and N does not save the camera.
     */
    public String position;
    public int listPosition;
    public int trekId;
    /**
     * The tile overlay for a user map file (type 4) or for a LayerEvent whose type is not "LAYER".
     * It is replaced when another file is opened and removed when the map type changes.
     */
    public Disposable trekOverlay;
    public MapFragmentListener listener;
    public MapView mapView;
    public MapContainerLayout mapContainer;
    public PointerNavigator searchPanel;
    public LocationRequest locationRequest;
    public OfflineTileProvider tileProvider;
    /**
     * The overlay created for map type 5. A "map_type" change removes it unless the new type is
     * also 5.
     */
    public Disposable routeOverlay;
    /**
     * Set only by newInstance and kept outside the argument bundle, so it is lost if the fragment
     * is recreated. N clears it after use.
     */
    public LatLng startPosition;
    public boolean showTrek;
    /**
     * The tile overlay for map types 6 and 7. It is removed, together with tileProvider, on every
     * map type change and in N.
     */
    public Disposable layersOverlay;
    public final RulerController rulerController = new RulerController();

    public final ArrayList<LayerFactory.MapReadyListener> mapReadyListeners = new ArrayList<>();
    /**
     * Bound to the main looper, so posted runnables run on the UI thread. N removes all of its
     * pending callbacks.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final LayerFactory.CameraListener cameraListener = new LayerFactory.CameraListener() {};
    public final MarkerClickHandler markerClickHandler = new MarkerClickHandler(3, this);
    public final MapClickHandler mapClickHandler = new MapClickHandler(3, this);

    /**
     * The menu entry at index 4 of menu_map. Its title switches between "add layer" and "layers"
     * in updateLayersMenuItem.
     */
    public MenuItem layersMenuItem;
    /** the layer file being opened (MainActivity.cancelMapTask) */
    public MapLoadTask loadTask;

    public interface MapFragmentListener {
        void onMapAction();
    }

    /**
     * Turns on the map's own zoom controls, then moves their view out of the map's RelativeLayout
     * into a new FrameLayout inside containerZoomControls. The removeView call must come first,
     * because a view that still has a parent cannot be added to another one. If no view is found
     * under id 1, the controls stay enabled where the map draws them.
     */
    public final void addZoomControls() {
        if (u() == null) return;

        MapUiSettings uiSettings = googleMap.getUiSettings();
        try {
            ((UiSettingsDelegate) uiSettings.delegate).setZoomControlsEnabled(true);
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
        View v = mapView.findViewById(1);
        if (v == null) return;
        buttonsHolder.zoomControls = v;
        ((RelativeLayout) v.getParent()).removeView(v);
        ViewGroup cont = new FrameLayout(u());
        cont.addView(v);
        LinearLayout ctrls = rootView.findViewById(R.id.containerZoomControls);
        ctrls.addView(cont);
    }

    /**
     * Chooses between two paths. With a trek position, it shows progress and loads only that trek;
     * the camera is not moved here. Without one, it loads all treks and moves the camera to
     * startPosition or to the saved "MAP_START_*" values. Bearing is always reset to 0.
     */
    public final void restoreCamera() {
        if (position != null) {
            progressBar.setVisibility(View.VISIBLE);
            disposables.add(getTrekRepository().loadTrek(position, true, new TrekLoadedCallback(3, this)));
        } else {
            progressBar.setVisibility(View.VISIBLE);
            disposables.add(getTrekRepository().loadTreks(new TreksLoadedCallback(0, this)));
            float lat;
            float lon;
            // Saved values default to 0, so on a first run with nothing stored the camera goes to
            // latitude 0, longitude 0, zoom 0 and tilt 0.
            if (startPosition == null) {
                lat = prefs.getFloat("MAP_START_POSITION_LAT", 0);
                lon = prefs.getFloat("MAP_START_POSITION_LON", 0);
            } else {
                // Coordinates are narrowed to float to match how N stores them. Near latitude 55,
                // a float step is about 3.8e-6 degrees, roughly 0.4 m.
                lat = (float) startPosition.latitude;
                lon = (float) startPosition.longitude;

                // Only when B equals "MAP_TAG" does a given start position also reload the saved
                // points and build a route from that position.
                if ("MAP_TAG".equals(B)) {
                    pointsLayer.loadPoints(true, new LoadedCallback(0));
                    disposables.add(RouteManager.buildRoute(startPosition, u(), w()));
                }
            }
            float zoom = prefs.getFloat("MAP_START_ZOOM", 0);
            float tilt = prefs.getFloat("MAP_START_TILT", 0);

            // Restores the flag N stored, which is false whenever N ran in general mode.
            showTrek = prefs.getBoolean("MAP_SHOW_TREK", false);

            CameraUpdateCommand update = MapsHelper.newCameraPosition(new CameraPosition(
                    new LatLng(lat, lon), zoom, tilt, 0));

            googleMap.moveCamera(update);
            Log.d("MAP", "Camera Update " + lat + " " + lon + " " + zoom);
        }
    }

    /**
     * Toggles two independent sets of circles. The first set belongs to the current trek and is
     * skipped when there is no position or the position starts with "route". The second set
     * belongs to the saved points. For each set, a null circle list means hidden and a non-null
     * list means shown, so one call flips both that exist.
     */
    public final void toggleAccuracyCircles() {
        if (position != null) {
            TrekRepository repository = getTrekRepository();
            String pos = position;

            if (!pos.startsWith("route")) {
                TrekRepository.PolylineEntry entry = repository.trackLines.get(pos);
                if (entry != null) {
                    ArrayList<CircleHandle> circles = entry.accuracyCircles;
                    // Hidden state: build the list and draw a circle for every row of the trek
                    // whose accuracy is positive, radius equal to the accuracy. A row with
                    // accuracy 0 or less gets no circle.
                    if (circles == null) {
                        entry.accuracyCircles = new ArrayList<>();

                        SQLiteDatabase db = repository.dbHelper.getWritableDatabase();
                        Cursor c = db.query("trekstable", new String[]{"latitude", "longlitude",
                                        "accuracy", "position"},
                                "position = ?", new String[]{pos},
                                null, null, null);
                        if (c.moveToFirst()) {
                            int iLat = c.getColumnIndex("latitude");
                            int iLon = c.getColumnIndex("longlitude");
                            int iAcc = c.getColumnIndex("accuracy");
                            double accuracy;

                            // One spec object is reused for every row; only center and radius
                            // change before each addCircle call. zIndex 1 keeps trek circles below
                            // the point circles, which use zIndex 10.
                            CircleSpec options = new CircleSpec();
                            options.strokeWidth = 2;
                            options.zIndex = 1;
                            do {
                                accuracy = c.getDouble(iAcc);
                                if (accuracy > 0) {
                                    options.center = new LatLng(c.getDouble(iLat), c.getDouble(iLon));
                                    options.radius = accuracy;
                                    entry.accuracyCircles.add(repository.map.addCircle(options));
                                }
                            } while (c.moveToNext());
                        }
                        // The cursor and database are closed even when the query returns no rows.
                        // In that case the list stays empty but non-null, so the next call takes
                        // the removal branch.
                        c.close();
                        db.close();
                    } else {
                        // Shown state: remove every circle from the map, then null the list so the
                        // next call draws them again.
                        for (CircleHandle circle : circles) {
                            circle.remove();
                        }
                        entry.accuracyCircles.clear();
                        entry.accuracyCircles = null;
                    }
                }
            }
        }
        PointsLayer layer = pointsLayer;
        // Point circles exist only once the points layer has a points list; before that, the menu
        // action affects only the trek circles.
        if (layer.points != null) {
            if (layer.accuracyCircles == null) {
                CircleSpec options = new CircleSpec();
                options.strokeWidth = 2;
                options.zIndex = 10;
                options.strokeColor = Color.BLUE;

                layer.accuracyCircles = new ArrayList<>();
                for (PointsLayer.PointMarker point : layer.points) {
                    // Null markers and points with accuracy exactly 0 are skipped. Coordinates
                    // come from coordinates[0] as latitude and coordinates[1] as longitude.
                    if (point != null && point.point.accuracy != 0) {
                        options.center = new LatLng(
                                point.point.coordinates[0], point.point.coordinates[1]);
                        options.radius = point.point.accuracy;
                        layer.accuracyCircles.add(layer.map.addCircle(options));
                    }
                }
            } else {
                for (CircleHandle circle : layer.accuracyCircles) {
                    circle.remove();
                }
                layer.accuracyCircles.clear();
                layer.accuracyCircles = null;
            }
        }
    }

    /**
     * Applies a (file, bounds) pair once layerManager, googleMap and the pair are all present;
     * otherwise it keeps the pair in pendingMap. For example, when layerManager is still null the
     * pair is stored; when everything is ready it is applied and pendingMap becomes null. A null
     * argument always clears pendingMap.
     */
    public final void applyMapData(ValuePair map) {
        LayerManager manager = layerManager;
        if (manager != null && googleMap != null && map != null) {
            LatLngBounds bounds = (LatLngBounds) map.second;
            // With bounds, the camera is fitted to them with padding 0 before the file loads.
            if (bounds != null) {
                manager.map.moveCamera(
                    MapsHelper.newLatLngBounds(bounds, 0));
            }
            // The file is loaded only when the storage permission helper returns true. The second
            // loadFile argument is true exactly when the pair carries no bounds.
            if (StoragePermissionHelper.requestStoragePermission(manager.context, manager.fragment.w(), true)) {
                manager.loadFile((File) map.first, (LatLngBounds) map.second == null);
            }
            // Clearing the local value makes the last line clear pendingMap after an apply, even
            // if storage permission was refused and nothing loaded.
            map = null;
        }
        pendingMap = map;
    }

    public final void startLocationUpdates() {
        // Either fine or coarse location permission is enough; the method returns only when both
        // are missing.
        if (u() != null
                && PermissionCompat.checkSelfPermission(u(), Manifest.permission.ACCESS_FINE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED
                && PermissionCompat.checkSelfPermission(u(),
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                        != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        // Removes the old registration before replacing the field, so the old callback does not
        // stay registered alongside the new one.
        if (locationCallback != null) stopLocationUpdates();

        locationCallback = new LocationCallbackBase() {
            @Override
            public final void onLocationResult(LocationResult locationResult) {
                // Results that arrive after N has set googleMap to null are ignored.
                if (googleMap == null) return;

                List<Location> locationList = locationResult.b;

                // Uses the last entry of the result's list. An empty list gives null, which is
                // still passed on to the listener and the overlay.
                Location loc = locationList.size() == 0
                        ? null : locationList.get(locationList.size() - 1);

                // Forwards the fix to the map's my-location source when the map has installed a
                // listener, so the built-in location layer moves with these updates.
                LocationSourceBase.ChangeListener changeListener = locationListener;
                if (changeListener != null) {
                    LocationListenerProxy proxy = (LocationListenerProxy) changeListener;
                    try {
                        proxy.target.onLocationChanged(loc);
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                }

                // Location speed is in metres per second, and multiplying by 3.6 gives km/h. The
                // int cast truncates, so 4.99 m/s gives 17.96 and shows 17.
                if (showSpeedometer) {
                    int speed = (int) (loc.getSpeed() * 3.6);
                    buttonsHolder.speedometer.setText(speed + B(R.string.unit_km_h));
                    EventBus.getDefault().post(new SpeedEvent(speed));
                }
                myLocationOverlay.updateLocation(loc);
                if (centerModeActive && F()) {
                    centerController.updateLocation(loc);
                }
                // The navigation panel gets fixes only while it is navigating.
                if (searchPanel.navigating) {
                    searchPanel.updateLocation(loc);
                }
                // Stored last, after all consumers have run. W, handleCenterMode and the sound
                // preference branch read this value later as the most recent known fix.
                App.instance.lastLocation = loc;
            }
        };

        // The request is built once and cached. N sets it back to null, and setMyLocationEnabled
        // uses null as the sign that updates still have to be started.
        if (locationRequest == null) {
            LocationRequest request = new LocationRequest();
            request.l = true;
            request.e = 500;
            if (!request.g) {
                request.f = (long) (request.e / 6.0);
            }
            request.g = true;
            request.f = 500;
            request.b = 100;
            this.locationRequest = request;
        }

        Context context = u();
        FusedLocationClient client = new FusedLocationClient(context);
        LocationRequest request = this.locationRequest;
        LocationCallbackBase callback = locationCallback;
        // Callbacks are bound to the main looper, so onLocationResult runs on the UI thread and
        // can update views directly. Only if no looper were found would the calling thread's
        // looper be used, and that thread must have called Looper.prepare.
        Looper looper = Looper.getMainLooper();
        LocationRequestRecord record = new LocationRequestRecord(request, LocationRequestRecord.EMPTY_CLIENTS,
                null, false, false, false, null, false, false, null, Long.MAX_VALUE);
        if (looper == null) {
            Preconditions.checkState("Can't create handler inside thread that has not called Looper.prepare()",
                    Looper.myLooper() != null);
            looper = Looper.myLooper();
        }
        ListenerHolder holder = ListenerHolders.create(looper, callback,
                LocationCallbackBase.class.getSimpleName());
        // Registration and unregistration are built around the same listener holder, so later
        // removal by the callback in stopLocationUpdates finds this registration.
        UnregisterCall unregisterCall = new UnregisterCall(client, holder);
        RegisterCall registerCall = new RegisterCall(client, unregisterCall, callback, record, holder);
        RegistrationMethods.Builder builder = new RegistrationMethods.Builder<>();
        builder.register = registerCall;
        builder.unregister = unregisterCall;
        builder.holder = holder;
        builder.methodKey = 2436;
        client.registerListener(builder.build());
    }

    /**
     * Removal is keyed by the callback object, so a fresh client instance can undo a registration
     * made by another instance. If u() is null, nothing is removed and locationCallback is kept.
     */
    public final void stopLocationUpdates() {
        if (u() == null) return;
        Context context = u();
        new FusedLocationClient(context).removeLocationUpdates(locationCallback);

        locationCallback = null;
    }

    /**
     * Reads the trek position and the two message flags from j when j is present, creates the
     * navigation panel, and subscribes the fragment to the event bus. N unregisters it, so the two
     * calls stay paired.
     */
    @Override
    public final void K(Bundle savedInstanceState) {
        super.K(savedInstanceState);

        if (j != null) {
            this.position = j.getString("POSITION");
            this.writeTrekMessage = j.getBoolean("WRITE_TREK_MESSAGE");
            this.progressMessage = j.getBoolean("PROGRESS_MESSAGE");
        } else {
            this.position = null;
        }

        searchPanel = new PointerNavigator(s(), w(), this);

        EventBus.getDefault().register(this);
    }

    /**
     * Maps the app's type codes onto the map SDK types: 0 normal (1), 1 satellite (2), 2 hybrid
     * (4), 3 terrain (3). Types 4 to 7 set type 0, which draws no base map, and then add the app's
     * own tiles. Any other value leaves the map unchanged.
     */
    public final void setMapType(int type) {
        LayerFactory googleMap;
        switch (type) {
            case 0://normal
                this.googleMap.setMapType(1);
                return;
            case 1://satellite
                this.googleMap.setMapType(2);
                return;
            case 2://hybrid
                this.googleMap.setMapType(4);
                return;
            case 3://terrain
                googleMap = this.googleMap;
                googleMap.setMapType(3);
                return;
            // User map file: nothing opens without a mapName or storage permission. The previous
            // trekOverlay is handed to openLayer, and the result replaces it. Layers are hidden
            // before the call and restored after it.
            case 4:
                googleMap = this.googleMap;
                googleMap.setMapType(0);
                if (mapName == null) return;
                Context c = u();

                if (StoragePermissionHelper.requestStoragePermission(c, w(), false)) {
                    if (layerManager != null) layerManager.hideLayers();

                    trekOverlay = MapLayerUtils.openLayer(mapName, u(), trekOverlay,
                            googleMap);

                    if (layerManager != null) layerManager.restoreLayers();
                }
                return;
            // Tiles come from OfflineOsmTileProvider, scaled by screen density. The overlay is
            // kept in routeOverlay, which a later type change removes unless the new type is 5.
            case 5:
            {
                this.googleMap.setMapType(0);

                googleMap = this.googleMap;
                TileLayer tileLayer = new TileLayer();
                tileLayer.setTileProvider(new OfflineOsmTileProvider(y().getDisplayMetrics().density));
                routeOverlay = googleMap.addTileOverlay(tileLayer);
            }
            return;
            case 6:
            {
                this.googleMap.setMapType(0);

                googleMap = this.googleMap;
                TileLayer tileLayer = new TileLayer();
                tileLayer.setTileProvider(new PlatformApiTile(y().getDisplayMetrics().density));
                layersOverlay = googleMap.addTileOverlay(tileLayer);
            }
            return;
            // Offline tiles from the cache database file. tileProvider is kept beside
            // layersOverlay, and both are dropped together on type change and in N.
            case 7:
                this.googleMap.setMapType(0);

                tileProvider = new OfflineTileProvider(OfflineTileCache.getDatabaseFile(), y().getDisplayMetrics().density, false);

                googleMap = this.googleMap;
                TileLayer tileLayer1 = new TileLayer();
                tileLayer1.setTileProvider(tileProvider);
                layersOverlay = googleMap.addTileOverlay(tileLayer1);
        }
    }

    /**
     * Builds the map screen. prefs is assigned before the FAB bindings that read it, and the map
     * view is created from the saved state before the map is requested. The returned view is
     * mapContainer wrapping rootView, not rootView itself.
     */
    @Override
    public final View M(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        q0(true);

        rootView = inflater.inflate(R.layout.fragment_map, container, false);

        RulerController ruler = rulerController;
        ruler.fragment = this;
        ruler.bottomBar = rootView.findViewById(R.id.containerBarBottom);
        ruler.innerContainer = rootView.findViewById(R.id.containerInner);

        // Registers the preference listener here; N unregisters it. From this point, preference
        // edits call back into this fragment.
        prefs = PreferenceManager.getDefaultSharedPreferences(u());
        prefs.registerOnSharedPreferenceChangeListener(this);

        mapView = rootView.findViewById(R.id.map);
        mapView.a(savedInstanceState);
        LifecycleHelper lifecycleHelper = mapView.b;
        lifecycleHelper.runWhenReady(null, new ResumeTask(lifecycleHelper));
        // If map initialisation throws, the user sees a toast and a HostFragment is shown through
        // w(). The rest of the setup still runs.
        try {
            // Initialize the Google Maps SDK.
            if (s() != null) MapsHelper.initialize(s());
        } catch (Exception e) {
            Log.e("MyMapFragment", "GooglePlayServicesException", e.getCause());
            Toast.makeText(s(), R.string.download_the_latest_version_of_google_play_services,
                    Toast.LENGTH_LONG).show();
            new HostFragment().z0(w(), null);
        }

        buttonsHolder.drawerButton = rootView.findViewById(R.id.drawerButton);
        buttonsHolder.drawerButton.setOnClickListener(new FragmentClickListener(this, 0));
        buttonsHolder.rotateActiveState = rootView.findViewById(R.id.rotateButtonActiveState);
        buttonsHolder.rotateButton = rootView.findViewById(R.id.rotateButton);
        buttonsHolder.rotateButton.setOnClickListener(new ButtonClickListener(this, 0));
        blinkImage = rootView.findViewById(R.id.imageViewBlink);
        buttonsHolder.recFab = rootView.findViewById(R.id.recFab);
        buttonsHolder.savePointFab = rootView.findViewById(R.id.savePointFab);
        // Sets the blink image and the record FAB icon from the WRITE_TREK_MESSAGE argument, so a
        // screen opened during recording shows the recording state at once.
        updateRecordingIndicator(s(), writeTrekMessage);

        progressBar = rootView.findViewById(R.id.progressBarMap);
        progressBar.setVisibility(progressMessage ? View.VISIBLE : View.GONE);

        PointerNavigator navigator = searchPanel;
        navigator.panel = rootView.findViewById(R.id.searchPointBar);
        navigator.panel.findViewById(R.id.btnClose).setOnClickListener(new ClickDispatcher3(3, navigator));
        navigator.settingsButton = navigator.panel.findViewById(R.id.btnSettings);
        navigator.soundButton = navigator.panel.findViewById(R.id.btnSound);
        navigator.distanceText = navigator.panel.findViewById(R.id.tvDistanceValue);
        navigator.etaText = navigator.panel.findViewById(R.id.tvEtaValue);
        navigator.courseText = navigator.panel.findViewById(R.id.tvCourseValue);
        navigator.courseArrow = navigator.panel.findViewById(R.id.ivCourseArrow);
        navigator.speedText = navigator.panel.findViewById(R.id.tvSpeedValue);
        navigator.etaUnitText = navigator.panel.findViewById(R.id.tvEtaUnit);

        buttonsHolder.speedometer = rootView.findViewById(R.id.textViewSpeedometer);

        // "PREF_MAP_MENU_BUTTON" 0 gives the menu FAB one click action and records
        // "pref_m_button_switch" as true; 2 gives another action; any other value calls h() on it.
        if (s() != null) {
            int menuButton = prefs.getInt("PREF_MAP_MENU_BUTTON", 0);
            buttonsHolder.menuFab = rootView.findViewById(R.id.fab);
            if (menuButton == 0) {
                buttonsHolder.menuFab.setOnClickListener(new FragmentClickListener(this, 1));
                PreferenceManager.getDefaultSharedPreferences(u()).edit()
                        .putBoolean("pref_m_button_switch", true).apply();
            } else if (menuButton == 2) {
                buttonsHolder.menuFab.setOnClickListener(new ButtonClickListener(this, 1));
            } else {
                buttonsHolder.menuFab.h();
            }
        }

        // Each optional FAB goes through bindFab, which returns null when its preference is off.
        // The holder field therefore tracks whether the button is in use.
        buttonsHolder.savePointFab = bindFab(R.id.savePointFab, buttonsHolder.savePointFab,
                "pref_save_point_button_switch", new SavePointClickListener());

        bindLayersFab();

        buttonsHolder.recFab = bindFab(R.id.recFab, buttonsHolder.recFab,
                "pref_rec_button_switch", new ClickDispatcher3(2, this));

        // A given trek position puts the fragment in single-trek mode. N then skips saving the
        // camera, so viewing a trek does not overwrite the saved start view.
        showTrek = position != null;

        MapLoadedCallback callback = new MapLoadedCallback(this);
        // If the map view's delegate already exists, the callback is handed to it at once.
        // Otherwise it waits in the helper's list until the delegate is created.
        Preconditions.checkMainThread("getMapAsync() must be called on the main thread");
        MapView.b helper = mapView.b;
        LifecycleDelegate delegate = helper.delegate;
        if (delegate != null) {
            MapView.a mapViewDelegate = (MapView.a) delegate;
            try {
                mapViewDelegate.b.p(new com.google.android.gms.maps.a(callback));
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
        } else {
            helper.i.add(callback);
        }

        // The map and the menu FAB both use this fragment as their context-menu creator.
        rootView.findViewById(R.id.map).setOnCreateContextMenuListener(this);
        rootView.findViewById(R.id.fab).setOnCreateContextMenuListener(this);

        mapContainer = new MapContainerLayout(s());
        mapContainer.addView(rootView);

        return mapContainer;
    }

    /**
     * Saves the camera in general mode, then clears the map. Saving must happen before googleMap
     * is set to null. After that it restores windowed flags, stops location updates, removes
     * overlays, destroys the map view, unsubscribes and releases navigator, bitmaps, databases and
     * handlers.
     */
    @Override
    public final void N() {
        if (!showTrek && googleMap != null) {
            LatLng pos = googleMap.getCameraPosition().b;
            float lat = (float) pos.latitude;
            float lon = (float) pos.longitude;
            float zoom = googleMap.getCameraPosition().e;
            App n = App.instance;
            // skipStateSave suppresses exactly one save: it is reset to false here instead of
            // saving, so the next call saves again.
            if (!n.skipStateSave) {
                SharedPreferences.Editor editor =
                        PreferenceManager.getDefaultSharedPreferences(s()).edit();
                editor.putFloat("MAP_START_POSITION_LAT", lat);
                editor.putFloat("MAP_START_POSITION_LON", lon);
                editor.putFloat("MAP_START_ZOOM", zoom);
                editor.putFloat("MAP_START_TILT", googleMap.getCameraPosition().f);
                editor.putBoolean("MAP_SHOW_TREK", showTrek);
                editor.apply();
            } else n.skipStateSave = false;

            Log.d("MAP", "Camera Save " + lat + " " + lon + " " + zoom);
        }

        if (googleMap != null) {
            // The navigator is stopped before the map is cleared and the location layer is turned
            // off, while googleMap is still set.
            if (searchPanel.navigating && s() != null) searchPanel.stop();

            setMyLocationEnabled(false);

            progressBar.setVisibility(View.GONE);

            googleMap.clear();
            ButtonsHolder holder = buttonsHolder;
            if (holder.systemUiListener != null && holder.fragment.s() != null
                    && holder.fragment.s().getWindow() != null) {
                holder.fragment.s().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(null);
            }
            // If map rotation is not enabled in the holder, the bearing is reset before the map
            // reference is dropped.
            if (!holder.rotateEnabled) {
                holder.resetBearing(true);
            }

            googleMap = null;
        }
        startPosition = null;
        // Undoes the fullscreen flags W may have added, so the activity is windowed again after
        // this screen.
        if (s() != null && s().getWindow() != null) {
            s().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            s().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Location updates are stopped only when a request was built, meaning startLocationUpdates
        // got past its permission check.
        if (locationRequest != null) {
            stopLocationUpdates();
            locationRequest = null;
        }
        if (layerManager != null) layerManager.hideLayers();
        if (routeOverlay != null) {
            routeOverlay.remove();
            routeOverlay = null;
        }
        if (layersOverlay != null) {
            layersOverlay.remove();
            layersOverlay = null;
            tileProvider = null;
        }
        // If the map view delegate was never created, pending lifecycle steps are dropped instead
        // of destroying a delegate.
        LifecycleHelper lifecycleHelper = mapView.b;
        LifecycleDelegate delegate = lifecycleHelper.delegate;
        if (delegate != null) {
            delegate.onDestroy();
        } else {
            lifecycleHelper.dropPendingUntil(1);
        }
        EventBus.getDefault().unregister(this);
        // Disposes every pending trek, route and reload request, so their callbacks cannot touch
        // the torn-down map.
        disposables.dispose();
        PointerNavigator navigator = searchPanel;
        navigator.active = false;
        RouteNavigator routeNavigator = navigator.routeNavigator;
        if (routeNavigator != null) routeNavigator.release();
        navigator.handler.removeCallbacksAndMessages(null);
        // The overlay's icon bitmaps are recycled here. The fields themselves are not nulled,
        // because the overlay is not used again.
        MyLocationOverlay overlay = myLocationOverlay;
        if (overlay != null) {
            Bitmap icon = overlay.iconBitmap;
            if (icon != null) icon.recycle();
            Bitmap iconSecondary = overlay.iconBitmapSecondary;
            if (iconSecondary != null) iconSecondary.recycle();
        }
        // Closes the database helpers owned by the trek repository and the points layer, and
        // cancels any point load still running.
        if (trekRepository != null) trekRepository.dbHelper.close();
        if (routeManager != null) {
            routeManager.map.setOnMapClickListener(null);
        }
        PointsLayer layer = pointsLayer;
        if (layer != null) {
            layer.dbHelper.close();
            LoadTask task = layer.loadTask;
            if (task != null) task.cancel();
        }
        if (prefs != null) prefs.unregisterOnSharedPreferenceChangeListener(this);
        handler.removeCallbacksAndMessages(null);

        Log.d("MAP", "onDestroy");
        I = true;
    }

    /**
     * Clears the listener taken from the context in J.
     */
    @Override
    public final void P() {
        I = true;
        listener = null;
    }

    /**
     * Handles the map menu. Each handled item returns true to consume the selection; unknown items
     * return false so other handlers can see them.
     */
    @Override
    public final boolean T(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.showacc) {
            toggleAccuracyCircles();
            return true;
        }
        if (id == R.id.showmyloc) {
            myLocationOverlay.toggleVisible();
            return true;
        }
        if (id == R.id.showpoints) {
            PointsLayer layer = pointsLayer;
            layer.setVisible(!layer.visible);
            // Hiding the points also forgets the last query area and center, so showing them again
            // starts from no previous query.
            if (!layer.visible) {
                layer.lastQueryBounds = null;
                layer.lastQueryCenter = null;
            }

            return true;
        }

        if (id == R.id.ruler) {
            rulerController.toggle(null, null);
            return true;
        }

        if (id == R.id.addLayer) {
            Log.d("MapFrag", "addLayer");
            LayerManager manager = layerManager;
            if (manager != null) manager.showLayersDialog();
            return true;
        }
        return false;
    }

    /**
     * Binds the layers FAB through its preference and, when it is shown, adds a long-click that
     * starts dragging it.
     */
    @SuppressLint("ClickableViewAccessibility")
    public final void bindLayersFab() {
        buttonsHolder.layersFab = bindFab(R.id.layersFab, buttonsHolder.layersFab,
                "pref_layers_button_switch", new FabClickListener(this, 1));

        View layersFab = buttonsHolder.layersFab;
        if (layersFab != null) layersFab.setOnLongClickListener(new DragStartLongClickListener(this));
    }

    /**
     * Restores the action bar unless B equals "MAP_ROUTE_UPDATE_TAG", and stores the points-layer
     * visibility unless skipStateSave is set. It does not reset skipStateSave; N does that.
     */
    @Override
    public final void U() {
        BaseActivity v = (BaseActivity) s();
        if (v != null &&
                !"MAP_ROUTE_UPDATE_TAG".equals(B)) {
            ActionBarHolder actionBarManager = v.getActionBarHolder();
            if (actionBarManager != null) {
                actionBarManager.restore();
            }
        }
        if (pointsLayer != null && !App.instance.skipStateSave) {
            prefs.edit().putBoolean("PREF_VISIBLE_MARKERS", pointsLayer.visible).apply();
        }
        I = true;
    }

    /**
     * Resumes the map view, restores the action bar after 88 ms, and re-reads the display
     * preferences on each call.
     */
    @Override
    public final void W() {
        LifecycleHelper lifecycleHelper = mapView.b;
        lifecycleHelper.runWhenReady(null, new ResumeTask(lifecycleHelper));
        I = true;
        BaseActivity v = (BaseActivity) s();
        if (v != null) {
            ActionBarHolder actionBarManager = ((BaseActivity) s()).getActionBarHolder();
            if (actionBarManager != null)
                handler.postDelayed(new ActionBarRunnable(3, actionBarManager), 88);

            // In center mode, recenters on the last known fix when permission is held. Without
            // permission, center mode is turned off through handleCenterMode mode 1, the same path
            // the event uses.
            if (centerModeActive) {
                int permission = PermissionCompat.checkSelfPermission(v, Manifest.permission.ACCESS_FINE_LOCATION);

                if (permission == PackageManager.PERMISSION_GRANTED ||
                        PermissionCompat.checkSelfPermission(v, Manifest.permission.ACCESS_COARSE_LOCATION)
                                == PackageManager.PERMISSION_GRANTED) {
                    Location loc = App.instance.lastLocation;
                    if (loc != null) centerController.updateLocation(loc);
                } else handleCenterMode(new CenterModeEvent(1));
            }
        }
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(s());

        searchPanel.soundEnabled = pref.getBoolean("pref_sound_help_switch", false);

        // With the panel switch off, fullscreen is added and force-not-fullscreen cleared; N
        // reverses both.
        if (!pref.getBoolean("pref_show_panel_switch", true)) {
            s().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            s().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        screenOff = pref.getBoolean("pref_screen_off_switch", false);
        if (!screenOff) s().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        showSpeedometer = pref.getBoolean("pref_show_speedometer_switch", true);
    }

    /**
     * Clears keep-screen-on only when W would have set it, that is, when screenOff is false.
     */
    @Override
    public final void Z() {
        I = true;
        if (!screenOff && s() != null) {
            s().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Resolves Back in order: settings fragment, then ruler, then navigation, then the list the
     * map was opened from, then exit confirmation. Apart from the settings fragment's own answer,
     * every path returns false.
     */
    @Override
    public final boolean onBackPressed() {
        // the settings opened over the map (drawer) take the press first
        if (t().E("SettingsFragment") instanceof SettingsHostFragment) return ((SettingsHostFragment) t().E("SettingsFragment")).onBackPressed();
        if (GeoUtils.isFragmentUsable(this)) {

            // The ruler is closed by Back except when B equals "MAP_ROUTE_UPDATE_TAG"; there the
            // press falls through to the tag checks.
            if (rulerController.isActive() &&
                    !"MAP_ROUTE_UPDATE_TAG".equals(B)) {
                rulerController.toggle(null, null);
            } else {
                if (searchPanel.navigating) {
                    searchPanel.stop();
                } else if ("MAP_POINT_TAG".equals(B)) {
                    FragmentManager manager = w();
                    BackStackRecord transaction = new BackStackRecord(manager);
                    boolean useUpcoming = this.writeTrekMessage;
                    int selectedPoint = this.listPosition;
                    Fragment fragment = new ListPointFragment();
                    Bundle args = new Bundle();
                    args.putBoolean("WRITE_TREK_MESSAGE", useUpcoming);
                    args.putInt("LIST_POSITION_KEY", selectedPoint);
                    fragment.p0(args);
                    transaction.f(R.id.container, fragment, "LIST_POINTS_TAG");
                    transaction.h();
                } else if ("MAP_TRAK_TAG".equals(B)) {
                    FragmentManager manager = w();
                    BackStackRecord transaction = new BackStackRecord(manager);
                    boolean useUpcoming = this.writeTrekMessage;
                    Fragment fragment = ListTrekFragment.newInstance(listPosition, trekId, useUpcoming);
                    String tag = DateFormats.LIST_TAG;
                    transaction.f(R.id.container, fragment, tag);
                    transaction.h();
                } else if ("MAP_ROUTE_TAG".equals(B) ||
                        "MAP_ROUTE_CREATE_TAG".equals(B)) {
                    FragmentManager manager = w();
                    BackStackRecord transaction = new BackStackRecord(manager);
                    boolean useUpcoming = this.writeTrekMessage;
                    Fragment fragment = TrekListFragment.newInstance(listPosition, trekId, useUpcoming);
                    String tag = DateFormats.LIST_TAG;
                    transaction.f(R.id.container, fragment, tag);

                    transaction.h();
                } else if ("MAP_ROUTE_UPDATE_TAG".equals(B)) {
                    return false;
                } else {
                    ExitConfirmDialog dialog = new ExitConfirmDialog();
                    FragmentManager p = w();
                    dialog.z0(p, null);
                    return false;
                }
            }
        }
        return false;
    }


    /**
     * Dispatches on the event's numeric type. 1 updates the recording indicator; 8 and 9 show and
     * hide progress; 16 starts location updates if pointer or speedometer need them; 17 shows
     * FABs; 18 reloads points; 19 adds one point. Other types are ignored.
     */
    @EventSubscriber
    public void onEvent(TaggedValue c) {
        switch (c.type) {
            case 1:
                updateRecordingIndicator(s(), c.flag);
                break;
            case 8:
                progressBar.setVisibility(View.VISIBLE);
                break;
            case 9:
                progressBar.setVisibility(View.GONE);
                break;
            case 16:
                if (myLocationOverlay.pointerEnabled || showSpeedometer) {
                    startLocationUpdates();
                }
                break;
            case 17: {
                FloatingActionButton fabMenu = buttonsHolder.menuFab;
                if (fabMenu != null) {
                    // With the flag set, the work is deferred 88 ms to FabRunnable. Otherwise o()
                    // is called on the menu FAB and save FAB, on the layers FAB only when layers
                    // exist, and on the record FAB only when its preference is on.
                    if (c.flag) {
                        handler.postDelayed(new FabRunnable(this, 0), 88);
                        break;
                    }
                    fabMenu.o();
                    FloatingActionButton savePointFab = buttonsHolder.savePointFab;
                    if (savePointFab != null) savePointFab.o();
                    if (buttonsHolder.layersFab != null) {
                        LayerManager manager = layerManager;
                        if (manager != null && manager.hasLayers()) {
                            buttonsHolder.layersFab.o();
                        }
                    }
                    if (buttonsHolder.recFab != null && prefs.getBoolean("pref_rec_button_switch", true)) {
                        buttonsHolder.recFab.o();
                    }
                }
                break;
            }
            case 18:
                pointsLayer.loadPoints(true, new LoadedCallback(0));
                break;
            case 19: {
                PointsLayer layer = pointsLayer;
                // The boxed Long id is narrowed to int. Nothing is added while the points layer is
                // hidden.
                int pointId = (int) ((Long) c.value).longValue();
                if (!layer.visible) {
                    break;
                }
                SQLiteDatabase db = layer.dbHelper.getWritableDatabase();
                Cursor cursor = db.query("savedpoints",
                        new String[]{"id", "latitude", "longlitude", "accuracy", "name", "time",
                                "color_point", "size_point", "shape_point"}, "id = ?",
                        new String[]{String.valueOf(pointId)}, null, null, null);
                PointsLayer.PointMarker pointMarker;
                if (cursor.moveToFirst()) {
                    Double[] location = {cursor.getDouble(cursor.getColumnIndex("latitude")),
                            cursor.getDouble(cursor.getColumnIndex("longlitude"))};
                    ProjectionProxy projection = layer.map.getProjection();
                    VisibleRegionInfo region;
                    try {
                        region = ((ProjectionDelegate) projection.delegate).getVisibleRegion();
                    } catch (RemoteException e) {
                        throw new RemoteCallException(e);
                    }
                    // A point is drawn only if it lies within the current visible region; a point
                    // outside the view, or a missing row, is skipped.
                    if (region.bounds.h0(new LatLng(location[0], location[1]))) {
                        pointMarker = new PointsLayer.PointMarker();
                        SavedPoint point = new SavedPoint();
                        point.coordinates = location;
                        point.name = cursor.getString(cursor.getColumnIndex("name"));
                        point.accuracy = cursor.getFloat(cursor.getColumnIndex("accuracy"));
                        point.size = cursor.getInt(cursor.getColumnIndex("size_point"));
                        point.color = cursor.getInt(cursor.getColumnIndex("color_point"));
                        point.shape = cursor.getInt(cursor.getColumnIndex("shape_point"));
                        point.time = cursor.getLong(cursor.getColumnIndex("time"));
                        point.id = pointId;
                        pointMarker.point = point;
                    } else {
                        pointMarker = null;
                    }
                } else {
                    pointMarker = null;
                }
                cursor.close();
                db.close();
                // The new marker is added to the map and appended to both points and pointIds,
                // keeping the two lists in step.
                if (pointMarker != null) {
                    LayerFactory map = layer.map;
                    LatLng latLng = new LatLng(pointMarker.point.coordinates[0], pointMarker.point.coordinates[1]);
                    SavedPoint point = pointMarker.point;
                    pointMarker.marker = map.addMarker(MarkerFactory.createMarkerOptions(latLng, point.time,
                            point.color, point.size, point.shape, point.name, layer.context));
                    layer.points.add(pointMarker);
                    layer.pointIds.add(pointId);
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Forwards low-memory only when the map view delegate exists.
     */
    @Override
    public final void onLowMemory() {
        I = true;
        LifecycleDelegate delegate = mapView.b.delegate;
        if (delegate != null) {
            delegate.onLowMemory();
        }
    }

    /**
     * Applies each changed preference to the live screen; keys not listed are ignored.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
        switch (key) {
            case "PREF_LANG":
            case "PREF_NEW_HELP":
            case "pref_short_help":
            case "pref_sound_help_switch": {
                PointerNavigator n = searchPanel;
                // The four navigation keys take effect only while the navigator is active;
                // otherwise W picks up the sound setting on the next resume.
                if (!n.active) break;
                if ("pref_sound_help_switch".equals(key)) {
                    boolean enableSound = prefs.getBoolean(key, true);
                    // A changed sound setting flips soundEnabled. An existing sound queue just
                    // gets the new state. Without one, a queue is created only when navigating
                    // with sound on, permission held, and the last fix accurate to under 100 m;
                    // for example, accuracy 150 creates none.
                    if (n.soundEnabled != enableSound) {
                        n.soundEnabled = !n.soundEnabled;

                        SoundQueue m = n.soundQueue;
                        if (m != null) m.setSoundEnabled(n.soundEnabled);
                        else if (n.navigating && n.soundEnabled) {
                            if (
                                    PermissionCompat.checkSelfPermission(n.activity,
                                            Manifest.permission.ACCESS_FINE_LOCATION)
                                            == PackageManager.PERMISSION_GRANTED
                                            ||
                                            PermissionCompat.checkSelfPermission(n.activity,
                                                    Manifest.permission.ACCESS_COARSE_LOCATION)
                                                    == PackageManager.PERMISSION_GRANTED) {

                                Location loc = App.instance.lastLocation;
                                if (loc == null) break;
                                if (loc.getAccuracy() < 100) {
                                    // RouteNavigator.isSupported decides between SoundNavigator
                                    // and VoiceNavigator, both aimed at the navigator's target
                                    // from the last fix.
                                    n.soundQueue = RouteNavigator.isSupported(n.activity) ?
                                            new SoundNavigator(n.activity, loc, n.target) :
                                            new VoiceNavigator(n.activity, loc, n.target);
                                }
                            }
                        }
                    }
                } else if ("pref_short_help".equals(key)) {
                    boolean enableLongKey = prefs.getBoolean(key, true);
                    // The short-help setting goes to the route navigator and is persisted there in
                    // new-help mode; in the other mode it goes to the sound queue.
                    if (n.newHelp) {
                        RouteNavigator nm = n.routeNavigator;
                        if (nm != null) {
                            nm.shortHelp = enableLongKey;
                            PreferenceUtil.putBoolean(nm.context, "pref_short_help", enableLongKey);
                        }
                    }
                    if (!n.newHelp) {
                        SoundQueue m = n.soundQueue;
                        if (m != null) {
                            m.setShortHelp(enableLongKey);
                        }
                    }
                } else if ("PREF_NEW_HELP".equals(key)) {
                    boolean enableNewKey = prefs.getBoolean(key, true);
                    // Switching help mode stops navigation first, then releases and drops the
                    // route navigator, so none built for the old mode remains.
                    n.stop();
                    n.newHelp = enableNewKey;
                    RouteNavigator nm = n.routeNavigator;
                    if (nm != null) {
                        nm.release();
                        n.routeNavigator = null;
                    }
                } else if ("PREF_LANG".equals(key)) {
                    if (n.newHelp) {
                        RouteNavigator nm = n.routeNavigator;
                        // English is selected only when PREF_LANG equals "en"; any other value or
                        // null selects non-English.
                        if (nm != null)
                            nm.setEnglish("en".equals(prefs.getString(key, null)));
                    }
                }
                break;
            }
            case "PREF_MAP_MENU_BUTTON": {
                int position = prefs.getInt(key, 0);

                // Value 2 re-finds the FAB, sets a green ripple and a click action. Any other
                // value, 0 included, calls h() on the current FAB.
                if (position == 2) {
                    View parent = rootView;
                    if (parent != null) {
                        buttonsHolder.menuFab = parent.findViewById(R.id.fab);

                        buttonsHolder.menuFab.setRippleColor(Color.GREEN);
                        buttonsHolder.menuFab.setOnClickListener(new FabClickListener(this, 0));
                    }
                } else {
                    FloatingActionButton b = buttonsHolder.menuFab;
                    if (b != null) b.h();
                }
                break;
            }
            case "location_icon_settings":
            case "my_location_pointer_type": {
                MyLocationOverlay overlay = myLocationOverlay;
                if (key.equals("my_location_pointer_type")) {
                    // The pointer type is stored as a string; Boolean.parseBoolean gives true only
                    // for "true", ignoring case. Enabling redraws at the last fix, and disabling
                    // removes the marker.
                    overlay.pointerEnabled = Boolean.parseBoolean(overlay.prefs.getString(key, "true"));
                    if (overlay.pointerEnabled) {
                        Location last = overlay.lastLocation;
                        if (last != null) {
                            overlay.updateLocation(last);
                        }
                        break;
                    }
                    MarkerHandle marker = overlay.marker;
                    if (marker != null) {
                        marker.remove();
                        overlay.marker = null;
                    }
                    break;
                }
                if (key.equals("location_icon_settings")) {
                    // Cached icon settings and both bitmaps are dropped, and the recycled bitmaps
                    // are nulled so they are never drawn again. The marker gets a freshly built
                    // icon, and the overlay redraws.
                    overlay.iconSettings = null;
                    Bitmap icon = overlay.iconBitmap;
                    if (icon != null) {
                        icon.recycle();
                        overlay.iconBitmap = null;
                    }
                    Bitmap iconSecondary = overlay.iconBitmapSecondary;
                    if (iconSecondary != null) {
                        iconSecondary.recycle();
                        overlay.iconBitmapSecondary = null;
                    }
                    Marker marker = overlay.marker;
                    if (marker != null) {
                        marker.setIcon(MapsHelper.fromBitmap(overlay.getIcon(!overlay.active)));
                    }
                    overlay.redraw(overlay.lastLocation);
                }
                break;
            }
            case "pref_zoom_control_switch": {
                boolean showZoomControls = prefs.getBoolean(key, true);
                if (googleMap != null) {
                    // Turning controls on calls addZoomControls only if they are not already
                    // enabled, so the control view is not moved a second time.
                    if (showZoomControls) {
                        MapUiSettings uiSettings = googleMap.getUiSettings();
                        boolean visible;
                        try {
                            visible = ((UiSettingsDelegate) uiSettings.delegate).isZoomControlsEnabled();
                        } catch (RemoteException e) {
                            throw new RemoteCallException(e);
                        }
                        if (!visible) {
                            addZoomControls();
                            break;
                        }
                    }

                    // Turning them off disables them only if they are enabled.
                    if (!showZoomControls) {
                        MapUiSettings uiSettings = googleMap.getUiSettings();
                        boolean z;
                        try {
                            z = ((UiSettingsDelegate) uiSettings.delegate).isZoomControlsEnabled();
                        } catch (RemoteException e) {
                            throw new RemoteCallException(e);
                        }
                        if (z) {
                            uiSettings = googleMap.getUiSettings();
                            try {
                                ((UiSettingsDelegate) uiSettings.delegate).setZoomControlsEnabled(false);
                            } catch (RemoteException e) {
                                throw new RemoteCallException(e);
                            }
                        }
                    }
                }
                break;
            }
            case "MY_MAP_NAME": {
                if (googleMap != null) {
                    String name = prefs.getString(key, null);

                    // Opens the new file only in type 4 and only for a different name. mapName is
                    // updated only after storage permission, so a refusal keeps the old name and
                    // the next change tries again.
                    if (mapType == 4 && name != null && !name.equals(mapName)) {
                        if (StoragePermissionHelper.requestStoragePermission(u(), w(), false)) {
                            mapName = name;
                            if (layerManager != null) layerManager.hideLayers();
                            trekOverlay = MapLayerUtils.openLayer(name,
                                    u(), trekOverlay, googleMap);
                            if (layerManager != null) layerManager.restoreLayers();
                        }
                    }
                }
                break;
            }
            case "map_type":
                if (googleMap != null) {
                    // The type is stored as a string with default "2" and parsed as an int.
                    int type = Integer.parseInt(prefs.getString(key, "2"));
                    if (type != mapType) {
                        // Before switching, the user-file overlay's tile cache is cleared and the
                        // overlay removed, and layersOverlay with its provider is always dropped.
                        // For example, switching from 5 to 6 removes routeOverlay, while a switch
                        // to 5 keeps it.
                        if (layerManager != null
                                && layerManager.fragment.trekOverlay != null) {
                            Disposable trekOverlay = layerManager.fragment.trekOverlay;
                            trekOverlay.clearTileCache();
                            layerManager.fragment.trekOverlay.remove();
                            layerManager.fragment.trekOverlay = null;
                        }
                        mapType = type;
                        if (type != 5 && routeOverlay != null) {
                            routeOverlay.remove();
                            routeOverlay = null;
                        }
                        if (layersOverlay != null) {
                            layersOverlay.remove();
                            layersOverlay = null;
                            tileProvider = null;
                        }

                        setMapType(mapType);
                    }
                }
                break;
            case "pref_rotate_map_button_switch": {
                boolean rotateMap = prefs.getBoolean(key, true);
                // Only turning the switch on while rotation is enabled updates the button; turning
                // it off leaves the button as it is.
                if (rotateMap && buttonsHolder.rotateEnabled)
                    buttonsHolder.updateRotateButton(true);
                break;
            }
            case "pref_save_point_button_switch":
                buttonsHolder.savePointFab = bindFab(R.id.savePointFab, buttonsHolder.savePointFab,
                        "pref_save_point_button_switch", new SavePointClickListener());
                break;
            case "pref_screen_off_switch":
                screenOff = prefs.getBoolean(key, false);
                // Applies the keep-screen-on change at once instead of waiting for W.
                if (screenOff) k0().getWindow()
                        .clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                else k0().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                break;
            case "pref_show_speedometer_switch":
                showSpeedometer = prefs.getBoolean(key, true);
                // Turning the speedometer off blanks the text; location results stop writing to it
                // because showSpeedometer is false.
                if (!showSpeedometer) buttonsHolder.speedometer.setText("");
                break;
            case "pref_rec_button_switch":
                buttonsHolder.recFab = bindFab(R.id.recFab,
                        buttonsHolder.recFab,
                        "pref_rec_button_switch",
                        new RecordClickListener(2, this));
                // A visible blink image means recording, as set by updateRecordingIndicator, so
                // the re-shown button gets the stop or start icon to match.
                if (prefs.getBoolean(key, true) && buttonsHolder.recFab != null) {
                    buttonsHolder.recFab.o();
                    buttonsHolder.recFab.setImageResource(
                            blinkImage.getVisibility() == View.VISIBLE ?
                                    R.drawable.squere_red :
                                    R.drawable.circle_green);
                }
                break;
            case "pref_layers_button_switch":
                bindLayersFab();
                break;
            default:
                break;
        }
    }

    /**
     * Enables the My Location overlay with permission checks
     */
    public final void setMyLocationEnabled(boolean enabled) {
        if (u() == null) return;
        if (googleMap == null
                || (PermissionCompat.checkSelfPermission(u(), Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                && PermissionCompat.checkSelfPermission(u(),
                    Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED)) {

            myLocationOverlay.visible = false;
        } else {
            if (myLocationOverlay.pointerEnabled || showSpeedometer)
                if (locationRequest == null) startLocationUpdates();

            try {
                googleMap.delegate.setMyLocationEnabled(enabled);
            } catch (RemoteException e) {
                throw new RemoteCallException(e);
            }
        }
    }

    @EventSubscriber
    public void onEvent(CenterModeEvent mode) {
        handleCenterMode(mode);
    }

    /**
     * Mode 0 enters center mode, mode 1 leaves it, and any other value turns off rotate gestures
     * and refreshes the rotate button.
     */
    public final void handleCenterMode(CenterModeEvent mode) {
        final String TAG = MapFragment.TAG;
        Log.d(TAG, "handleCenterModeEvent: " + mode.mode);

        if (mode.mode == 0) {
            int permission = PermissionCompat.checkSelfPermission(l0(), Manifest.permission.ACCESS_FINE_LOCATION);
            if (permission == PackageManager.PERMISSION_GRANTED ||
                    PermissionCompat.checkSelfPermission(l0(), Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {

                Location loc = App.instance.lastLocation;
                // Center mode starts only with a known last fix; without one, or without
                // permission, the call does nothing. The controller gets the fix and animates the
                // camera to it.
                if (loc != null) {
                    centerModeActive = true;
                    mapContainer.setParams(centerController);
                    CenterController controller = centerController;
                    Log.d("y70", "on: ");
                    controller.lastLocation = loc;
                    controller.active = true;
                    controller.map.animateCamera(controller.cameraUpdateFor(loc),
                            new AnimationCallback(controller));

                    // Pointer or speedometer already keep updates running, so updates are started
                    // here only when neither is on.
                    if (!myLocationOverlay.pointerEnabled && !showSpeedometer)
                        startLocationUpdates();
                }
            }
        } else if (mode.mode == 1) {
            centerModeActive = false;
            mapContainer.setParams(null);

            if (buttonsHolder.rotateEnabled) googleMap.getUiSettings().setRotateGesturesEnabled(true);

            MyLocationOverlay overlay = myLocationOverlay;
            // Updates are stopped only if pointer, speedometer and overlay visibility all no
            // longer need them.
            if (!overlay.pointerEnabled && !showSpeedometer && !overlay.visible) {
                stopLocationUpdates();
            }

            centerController.stop(false, false);

            buttonsHolder.updateRotateButton(false);
        } else {
            googleMap.getUiSettings().setRotateGesturesEnabled(false);
            if (prefs.getBoolean("pref_rotate_map_button_switch", true)) {
                if (buttonsHolder.rotateEnabled)
                    buttonsHolder.updateRotateButton(true);
            }
        }
    }

    /**
     * Adds a tile overlay from the event's provider. Transparency is derived from maxPoints as a
     * percentage: 70 gives (100 - 70) / 100 = 0.3, and 100 leaves the default. A value above 100
     * or below 0 fails the range check.
     */
    @EventSubscriber
    public void onEvent(LayerEvent l) {
        LayerManager manager = layerManager;
        if (null == manager) return;

        TileLayer tileLayer = new TileLayer();
        tileLayer.setTileProvider(l.provider);
        int transparency = l.item.maxPoints;
        if (transparency != 100) {
            float value = (100 - transparency) / 100.0F;
            Preconditions.checkArgument("Transparency must be in the range [0..1]",
                    value >= 0.0F && value <= 1.0F);
            tileLayer.transparency = value;
        }

        Disposable overlay = manager.map.addTileOverlay(tileLayer);
        // "LAYER" overlays join the manager's list, and their id is written to the item with the
        // same position. Any other type becomes the trekOverlay.
        if ("LAYER".equals(l.type)) {
            manager.overlays.add(overlay);
            for (TrackExportConfig item : manager.items) {
                if (item.position == l.item.position) {
                    item.fileName = overlay.getId();
                    break;
                }
            }
        } else {
            manager.fragment.trekOverlay = overlay;
        }
    }

    @EventSubscriber
    public void onEvent(TrekPointEvent event) {
        // Draws each new recorded segment live, only while a trek is being recorded.
        if (GeoUtils.isFragmentUsable(this) && googleMap != null) {
            TrekRepository repository = getTrekRepository();
            LatLng from = event.from;
            LatLng to = event.to;

            CompositeDisposable reload = null;
            if (App.instance.recordingTrekPosition != null) {
                // Color code 0 and width 7 are used when the trek has no description row.
                int iColor = 0;
                int iWidth = 7;
                SQLiteDatabase db = repository.dbHelper.getWritableDatabase();

                Cursor cursor = db.query("treksDescriptionTable",
                        new String[]{"color", "width"}, "position = ?",
                        new String[]{String.valueOf(App.instance.recordingTrekPosition)}, null, null, null);
                if (cursor.moveToFirst()) {
                    iColor = cursor.getInt(cursor.getColumnIndex("color"));
                    iWidth = cursor.getInt(cursor.getColumnIndex("width"));
                }
                cursor.close();
                db.close();

                // At 100 live segments, all of them are removed and the whole trek is reloaded
                // from the database. The new segment is then added, so the live list restarts at
                // 1.
                if (repository.livePolylines.size() >= 100) {
                    // update trek
                    for (PolylineHandle polyline : repository.livePolylines) polyline.remove();
                    repository.livePolylines.clear();
                    LoadedCallback callback = new LoadedCallback(1);
                    reload = new CompositeDisposable(0);
                    Integer trekPosition = App.instance.recordingTrekPosition;
                    if (trekPosition != null)
                        reload.add(repository.loadTrek(String.valueOf(
                                trekPosition), false, callback));
                }
                PolylineSpec options = new PolylineSpec();
                options.color = TrekVisualizerView.colorForCode(repository.context, iColor);
                options.width = iWidth;
                options.zIndex = 1;
                options.addPoints(from, to);
                repository.livePolylines.add(repository.map.addPolyline(options));
            }

            if (reload != null) disposables.add(reload);
        }
    }

    /**
     * Forwards every such location to the navigation panel, whether or not it is navigating.
     */
    @EventSubscriber
    public void onEvent(LocationUpdateEvent u) {
        Log.d(TAG, "onEvent: LocationForPointerEvent ");
        searchPanel.updateLocation(u.location);
    }

    /**
     * Finds the first marker with the renamed point's id. keepStyle applies the stored color, size
     * and shape with the new name; otherwise the event's style is used. Nothing happens if the
     * point is not on the map.
     */
    @EventSubscriber
    public void onEvent(PointRenamedEvent d) {
        PointsLayer layer = pointsLayer;
        int pointId = d.pointId;
        PointsLayer.PointMarker pm = null;

        Iterator<PointsLayer.PointMarker> it = layer.points.iterator();
        while (it.hasNext()) {
            PointsLayer.PointMarker markerTest = it.next();

            if (markerTest.point.id == pointId) {
                pm = markerTest;
                break;
            }
        }
        if (pm != null) {
            if (d.keepStyle)
                MarkerFactory.applyMarkerStyle(pm.marker, pm.point.color,
                        pm.point.size, pm.point.shape, d.name, layer.context);
            else
                MarkerFactory.applyMarkerStyle(pm.marker, d.color, d.size, d.shape, d.name, layer.context);
        }
    }

    /**
     * Takes the listener from the context only when it implements MapFragmentListener; otherwise
     * the field stays as it was.
     */
    @Override
    public final void J(Context context) {
        super.J(context);

        if (context instanceof MapFragmentListener) {
            listener = (MapFragmentListener) context;
        }

    }

    /**
     * Inflates the map menu and keeps the item at index 4, retitling it when layers already exist.
     */
    @Override
    public final void L(Menu m, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_map, m);
        layersMenuItem = m.getItem(4);
        if (layerManager != null && layerManager.hasLayers())
            updateLayersMenuItem(layersMenuItem, true);
    }

    /** The ruler hands the screen back (its close action 1): back, as the Back key does. */
    public final void i() {
        if (s() != null) s().onBackPressed();
    }

    /** A bought map sheet: its file becomes a layer, the camera on its bounds. */
    public final void addLayer(OzfLayer layer) {
        // Goes through applyMapData, so while the map or layer manager is missing the sheet waits
        // in pendingMap.
        applyMapData(new ValuePair(layer.file, layer.bounds));
    }

    public final void updateLayersMenuItem(MenuItem menuItem, boolean hasLayers) {
        // A null menu item returns before the layers FAB is touched, so the FAB keeps its
        // visibility until the menu exists.
        if (menuItem == null) return;

        menuItem.setTitle(!hasLayers ?
                R.string.add_laer : R.string.layers);
        if (buttonsHolder.layersFab != null)
            if (hasLayers) buttonsHolder.layersFab
                    .o();
            else buttonsHolder.layersFab.h();
    }

    /**
     * Packs position and flags into the argument bundle read in K. startPosition is set directly
     * on the field instead of the bundle.
     */
    public static MapFragment newInstance(String position, boolean writeTrekMess,
                                          boolean progressMess, LatLng startPosition, int action) {
        MapFragment f = new MapFragment();

        Bundle args = new Bundle();
        args.putString("POSITION", position);
        args.putBoolean("WRITE_TREK_MESSAGE", writeTrekMess);
        args.putBoolean("PROGRESS_MESSAGE", progressMess);
        args.putInt("KEY_START_ACTION", action);
        f.p0(args);

        f.startPosition = startPosition;

        return f;
    }

    /**
     * Builds five labels that reflect the current state, and five icons; entry i of the labels
     * pairs with entry i of the icons. The last label follows the same layers test as
     * updateLayersMenuItem.
     */
    public final void showPopupMenu(Activity c) {
        FloatingActionButton fabMenu = buttonsHolder.menuFab;
        String[] contents = new String[]{
                c.getString(pointsLayer.visible ? R.string.show_points_hide : R.string.show_points_show),
                c.getString(pointsLayer.accuracyCircles == null ? R.string.show_acc : R.string.hide_acc),
                c.getString(myLocationOverlay.visible ? R.string.hide_my_loc : R.string.show_my_loc),
                c.getString(rulerController.isActive() ? R.string.ruler_hide : R.string.ruler_show),
                c.getString(layerManager != null && layerManager.hasLayers() ? R.string.layers : R.string.add_laer)
        };
        Integer[] icons = {
                R.drawable.ic_visibility, R.drawable.ic_wanted_location,
                R.drawable.ic_map_marker, R.drawable.ic_ruler,
                R.drawable.ic_layers_24dp
        };
        PopupHelper.show(c, fabMenu, Gravity.BOTTOM, contents, icons,
                new PopupItemListener(2, this));
    }

    /**
     * With its preference on (default true), finds the view if no reference is held yet and sets
     * the click action, replacing any earlier one. With it off, calls h() and returns null.
     * Callers must store the result; for example, off then on re-finds the view from rootView.
     */
    public final FloatingActionButton bindFab(int fabRId, FloatingActionButton fabButton,
                                              String prefKey, View.OnClickListener clickListener) {
        if (prefs.getBoolean(prefKey, true)) {
            if (fabButton == null && rootView != null) {
                fabButton = rootView.findViewById(fabRId);
            }
            if (fabButton != null) fabButton.setOnClickListener(clickListener);
        } else if (fabButton != null) {
            fabButton.h();
            fabButton = null;
        }
        return fabButton;
    }

    public final void updateRecordingIndicator(HostActivity at, boolean recording) {
        // The blink image's visibility doubles as the recording state that the record-button
        // preference branch reads back.
        if (recording) {
            blinkImage.setVisibility(View.VISIBLE);
            Animation blinkAnimation = AnimationUtils.loadAnimation(at, R.anim.blink);
            blinkImage.startAnimation(blinkAnimation);
        } else {
            blinkImage.clearAnimation();
            blinkImage.setVisibility(View.GONE);
        }

        FloatingActionButton fab = buttonsHolder.recFab;
        if (fab != null) {
            fab.setImageResource(recording ? R.drawable.squere_red :
                    R.drawable.circle_green);
        }
    }

    /**
     * Created once on first use, with the googleMap current at that moment; later calls return the
     * same repository.
     */
    public final TrekRepository getTrekRepository() {
        if (trekRepository == null) {
            trekRepository = new TrekRepository((MainActivity) s(), googleMap);
        }
        return trekRepository;
    }
}
