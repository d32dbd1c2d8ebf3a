/*
 * Runs when a MapFragment's map becomes ready and wires up everything that depends on it. It
 * stores the map, builds the points layer, location overlay, route, center and layer managers and
 * a speedometer, and registers handlers with the map delegate. Settings come from default shared
 * preferences and from the fragment's B tag. The tag selects whether to show a saved point, start
 * creating a route, or load an existing route for editing. Each delegate call here that throws
 * RemoteException is rethrown as the unchecked RemoteCallException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RelativeLayout;

import com.pellafen.susanin.App;
import com.pellafen.susanin.R;

public final class MapLoadedCallback implements MapCallback {
    public final MapFragment mapFragment;

    public MapLoadedCallback(MapFragment mapFragment) {
        this.mapFragment = mapFragment;
    }

    @Override
    public final void onMapLoaded(MapView2 googleMap) {
        MapFragment mapFragment = this.mapFragment;
        // The cast requires the supplied map to be a LayerFactory. All later steps read
        // mapFragment.googleMap, so it is assigned first.
        mapFragment.googleMap = (LayerFactory) googleMap;
        Log.d("MAP_TAG", "onMapLoaded");
        MapView2 loadedMap = mapFragment.googleMap;
        MapLoadedHandler loadedHandler = new MapLoadedHandler(mapFragment);
        try {
            loadedMap.delegate.setOnMapLoadedCallback(new MapLoadedCallbackWrapper(loadedHandler));
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
        // pointsLayer and myLocationOverlay are created before any branch below reads them.
        mapFragment.pointsLayer = new PointsLayer(mapFragment.getContext(), mapFragment.googleMap, mapFragment);
        mapFragment.myLocationOverlay = new MyLocationOverlay(mapFragment.googleMap, mapFragment);
        mapFragment.googleMap.setFragmentListener(new MapFragmentListener(mapFragment));
        mapFragment.setMyLocationEnabled(true);
        mapFragment.buttonsHolder.container = mapFragment.rootView.findViewById(R.id.containerInner);
        SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(mapFragment.requireContext());
        // Opening on a specific point needs a start position, a cached id and MAP_POINT_TAG. It
        // forces markers visible, saves that choice, restores the camera and refreshes the points
        // layer with task 3.
        if (mapFragment.startPosition != null && mapFragment.cachedId != null && "MAP_POINT_TAG".equals(mapFragment.B)) {
            mapFragment.pointsLayer.visible = true;
            mapFragment.prefs.edit().putBoolean("PREF_VISIBLE_MARKERS", true).apply();
            mapFragment.restoreCamera();
            mapFragment.pointsLayer.refresh(false, new MapFragmentTask(3, mapFragment));
        }
        mapFragment.routeManager = new RouteManager(mapFragment.getContext(), mapFragment);
        // While a trek is being written, the camera is not restored here. Instead the trek at
        // App.instance.recordingTrekPosition is loaded into trekConsumer. The load's disposable is
        // added to the fragment's disposables. With no trek position, an empty container is added.
        if (mapFragment.writeTrekMessage) {
            CompositeDisposable compositeDisposable = mapFragment.disposables;
            TrekRepository trekRepository = mapFragment.getTrekRepository();
            MapFragmentConsumer trekConsumer = new MapFragmentConsumer(mapFragment, 1);
            CompositeDisposable compositeDisposable2 = new CompositeDisposable(0);
            Integer trekId = App.instance.recordingTrekPosition;
            if (trekId != null) {
                compositeDisposable2.add(trekRepository.loadTrek(String.valueOf(trekId), false, trekConsumer));
            }
            compositeDisposable.add(compositeDisposable2);
        } else {
            mapFragment.restoreCamera();
        }
        MapView2 listenerMap = mapFragment.googleMap;
        MapView2.MapListener mapListener = mapFragment.mapClickHandler;
        try {
            // A null handler clears the delegate's listener rather than wrapping null.
            if (mapListener == null) {
                listenerMap.delegate.setMapListener(null);
            } else {
                listenerMap.delegate.setMapListener(new MapListenerWrapper(mapListener));
            }
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
        mapFragment.googleMap.setMapLoadHandler(mapFragment.markerClickHandler);
        MapView2 eventMap = mapFragment.googleMap;
        MapEventHandler eventHandler = mapFragment.mapClickHandler;
        try {
            if (eventHandler == null) {
                eventMap.delegate.setMapEventHandler(null);
            } else {
                eventMap.delegate.setMapEventHandler(new MapEventHandlerWrapper(eventHandler));
            }
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
        // The speedometer shows by default when the preference is missing.
        mapFragment.showSpeedometer = defaultPreferences.getBoolean("pref_show_speedometer_switch", true);
        boolean newPosition = false;
        boolean z = false;
        // With a start position under MAP_TAG, markers are forced visible and the preference is
        // saved. Otherwise visibility follows PREF_VISIBLE_MARKERS, which defaults to true.
        if (mapFragment.startPosition != null && "MAP_TAG".equals(mapFragment.B)) {
            newPosition = true;
        }
        if (newPosition) {
            mapFragment.pointsLayer.visible = true;
            PreferenceUtil.putBoolean(defaultPreferences, "PREF_VISIBLE_MARKERS", true);
        } else {
            PointsLayer cloud = mapFragment.pointsLayer;
            if (defaultPreferences.getBoolean("PREF_VISIBLE_MARKERS", true)) {
                z = true;
            }
            cloud.visible = z;
        }
        mapFragment.mapName = defaultPreferences.getString("MY_MAP_NAME", null);
        Log.d("SHOW_POINTS", "visibleMarkers = " + mapFragment.pointsLayer.visible);
        MyLocationOverlay locator = mapFragment.myLocationOverlay;
        // Location updates start only if something needs them: the pointer, the speedometer, or a
        // visible location overlay.
        boolean needsLocationUpdate = locator.pointerEnabled || mapFragment.showSpeedometer || locator.visible;
        if (needsLocationUpdate) {
            mapFragment.startLocationUpdates();
        }
        // map_type is stored as a string with default "2" and parsed. A non-numeric value throws
        // NumberFormatException.
        mapFragment.mapType = Integer.parseInt(defaultPreferences.getString("map_type", "2"));
        mapFragment.setMapType(mapFragment.mapType);
        if (defaultPreferences.getBoolean("pref_zoom_control_switch", true)) {
            mapFragment.addZoomControls();
        }
        Context context = mapFragment.getContext();
        // The speedometer width is the screen's horizontal dpi plus 10 pixels, about one inch,
        // with wrap-content height. Rules 10 and 14 are RelativeLayout ALIGN_PARENT_TOP and
        // CENTER_HORIZONTAL.
        int scale = (int) mapFragment.y().getDisplayMetrics().xdpi;
        SpeedometerView speedometer = new SpeedometerView(context);
        speedometer.setMap(mapFragment);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(scale + 10, -2);
        lp.addRule(10);
        lp.addRule(14);
        lp.setMargins(0,16,0,16);
        speedometer.setLayoutParams(lp);
        ((RelativeLayout) mapFragment.rootView.findViewById(R.id.map_container)).addView(speedometer, lp);
        // The rotate-button preference is inverted before it is passed, so the default true gives
        // false.
        mapFragment.centerController = new CenterController(mapFragment.googleMap, !defaultPreferences.getBoolean("pref_rotate_map_button_switch", true));
        mapFragment.layerManager = new LayerManager(mapFragment.getContext(), mapFragment.googleMap, mapFragment);
        // Applies the fragment's pendingMap now that the map exists.
        mapFragment.applyMapData(mapFragment.pendingMap);
        PointerNavigator locator2 = mapFragment.searchPanel;
        LayerFactory googleMap2 = mapFragment.googleMap;
        // Activates the search panel and points it at the loaded map.
        locator2.active = true;
        locator2.map = googleMap2;
        // MAP_ROUTE_CREATE_TAG switches the ruler on and sets mode 1. MAP_ROUTE_UPDATE_TAG clears
        // the ruler and loads the points of route pendingMapType.
        if ("MAP_ROUTE_CREATE_TAG".equals(mapFragment.B)) {
            mapFragment.rulerController.toggle(null, null);
            mapFragment.rulerController.mode = 1;
        } else if ("MAP_ROUTE_UPDATE_TAG".equals(mapFragment.B)) {
            RulerController ruler = mapFragment.rulerController;
            int routeId = mapFragment.pendingMapType;
            ruler.clear();
            ruler.routeId = routeId;
            // 0 is View.VISIBLE. The progress bar shows while the route points load.
            ruler.fragment.progressBar.setVisibility(0);
            MapFragment owner = ruler.fragment;
            CompositeDisposable ownerDisposables = owner.disposables;
            Context ownerContext = owner.getContext();
            RouteCallback routeCallback = new RouteCallback(3, ruler);
            float unitRatio = MapUnits.ratio;
            RoutePointsCallable loader = new RoutePointsCallable(ownerContext, routeId, 1);
            // RoutePointsCallable runs on the io scheduler and its result is delivered on the main
            // thread to RouteCallback 3 through ResultConsumer. Errors go to the default handler,
            // and the observer is added to the fragment's disposables.
            ScheduledSingle scheduled = new CallableSingle<>(loader).subscribeOn(SchedulerPool.io);
            TaskScheduler mainScheduler = MainThread.scheduler();
            SingleBase observed = new ObserveOnSingle<>(scheduled, mainScheduler);
            ResultConsumer resultConsumer = new ResultConsumer(routeCallback, 4);
            Callbacks.ErrorConsumer errorHandler = Callbacks.defaultErrorHandler;
            ConsumerObserver observer = new ConsumerObserver<>(resultConsumer, errorHandler);
            observed.subscribe(observer);
            ownerDisposables.add(observer);
        }
        MapView2 clickMap = mapFragment.googleMap;
        // The ruler's click listener is registered last, after the ruler has been set up for the
        // current tag. A null listener clears it.
        MapView2.MapClickListener clickListener = mapFragment.rulerController.mapClickListener;
        try {
            if (clickListener == null) {
                clickMap.delegate.setMapClickListener(null);
            } else {
                clickMap.delegate.setMapClickListener(new MapClickListenerWrapper(clickListener));
            }
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
