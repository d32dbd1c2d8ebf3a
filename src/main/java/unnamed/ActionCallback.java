/*
 * Bundles many small callbacks into one class: the constructor stores a kind number, a host object
 * and an optional argument, and most interface methods cast host and arg to the types their branch
 * expects and act on them. get() defers to the host as a task, run() finishes a backup, accept()
 * handles results from several screens, apply() tests a location against catalog polygons, and
 * onMapClick() selects an offline map tile. accept() first sends hosts of certain types to
 * acceptValue(), then switches on kind; acceptValue() switches on kind again, so the same number
 * means different things in the two methods. Host and arg must match the casts of the chosen
 * branch, or a ClassCastException is thrown.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellafen.susanin.MainActivity;
import com.pellafen.susanin.R;
import com.pellafen.susanin.offline_maps.load_maps.LoadMultisizeActivity;
import com.pellafen.susanin.views.custom.prefs.LocationIconPreference;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * All fields are final, so one instance always takes the same branch; kind is read only by
 * accept() and acceptValue(), and the other methods ignore it.
 */
public final class ActionCallback implements TaskRunner.Task, Consumer, Mapper, MapView2.OnMapClickListener, Action {
    public final int kind;
    public final Object host;
    public final Object arg;

    /**
     * Reads only host, so arg may be null here; a host that is not a TaskRunner.Task throws
     * ClassCastException.
     */
    @Override
    public final Object get() {
        // The store's query runs as the host's own task (nothing builds this form).
        return ((TaskRunner.Task) this.host).get();
    }

    @Override
    public final void run() {
        CreateBackupFragment fragment = (CreateBackupFragment)this.host;
        ProgressDialogHelper progress = (ProgressDialogHelper)this.arg;
        String tag = CreateBackupFragment.TAG;
        fragment.getClass();
        // The progress dialog is dismissed before the success message is shown, and the message
        // text depends on whether the device runs API level 19 or later.
        progress.dismiss();
        DialogHelper.showMessageThen(fragment.u(),
                Build.VERSION.SDK_INT >= 19 ? R.string.message_backup_success : R.string.message_backup_success_prekitkat,
                new BackupDoneAction(fragment, 1));
    }

    /**
     * Value hosts are routed out before the kind switch because their kind numbers overlap the
     * ones below: kind 1 is a ruler save in acceptValue() but a calendar error here. A
     * BaseMapDownloadActivity goes to acceptValue() only with a File arg; with a ProgressDialog
     * arg it falls to the default branch.
     */
    @Override
    public final void accept(Object obj) {
        // The value forms (ActionCallback.2's): told apart by what they were built with.
        if (this.host instanceof SharedPreferences || this.host instanceof RulerController || this.host instanceof IconPickerFragment
                || this.host instanceof LocationIconPreference || (this.host instanceof BaseMapDownloadActivity && this.arg instanceof File)) {
            acceptValue(obj);
            return;
        }
        switch (kind) {
            // obj is the error from a failed restore: the progress dialog is dismissed first, then
            // the error message is shown in a long toast and the stack trace printed.
            case 1: {
                CalendarFragment fragment = (CalendarFragment)this.host;
                ProgressDialogHelper progress = (ProgressDialogHelper)this.arg;
                Throwable error = (Throwable)obj;
                String tag = CalendarFragment.TAG;
                fragment.getClass();
                progress.dismiss();
                Log.d(CalendarFragment.TAG, "continueRestoreFlow: e");
                Toast.makeText(fragment.u(), fragment.C(R.string.message_backup_error_format, error.getMessage()), Toast.LENGTH_LONG).show();
                error.printStackTrace();
                break;
            }

            // obj holds three point lists, and the checks below read each as empty or not; the
            // eight possible combinations map onto eight exits, each ending the flow with a
            // message, a choice dialog or an upload.
            case 3: {
                DriveSyncDialogFragment fragment = (DriveSyncDialogFragment)this.host;
                TrackSetting setting = (TrackSetting)this.arg;
                ItemLists items = (ItemLists)obj;
                String tag = DriveSyncDialogFragment.TAG;
                fragment.postOptionChange(R.string.progress_sync_with_existing_points, false);
                if (items.primaryItems.isEmpty() && items.prefixItems.isEmpty() && items.secondaryItems.isEmpty()) {
                    Log.d(DriveSyncDialogFragment.TAG, "uploadFlow: 1");
                    DialogHelper.showMessage(fragment.u(), R.string.drive_sync_no_points_message);
                    fragment.v0(false, false);
                    return;
                }
                if (!items.primaryItems.isEmpty() && items.prefixItems.isEmpty() && items.secondaryItems.isEmpty()) {
                    DialogHelper.showMessage(fragment.u(), R.string.drive_sync_no_new_points_upload_message);
                    fragment.v0(false, false);
                    Log.d(DriveSyncDialogFragment.TAG, "uploadFlow: 2");
                    return;
                }
                // Reached with primaryItems and prefixItems empty and secondaryItems non-empty,
                // since the all-empty case returned above.
                if (items.primaryItems.isEmpty() && items.prefixItems.isEmpty()) {
                    DialogHelper.showChoiceDialog(fragment.u(),
                            fragment.B(R.string.drive_sync_no_points_in_device_message),
                            fragment.getOptions(R.array.drive_upload_no_points, items.secondaryItems.size()),
                            new DelegatingConsumer(fragment, items, setting, 0));
                    Log.d(DriveSyncDialogFragment.TAG, "uploadFlow: 3");
                    return;
                }
                // Here prefixItems is empty while both primaryItems and secondaryItems have
                // points.
                if (items.prefixItems.isEmpty() && !items.primaryItems.isEmpty() && !items.secondaryItems.isEmpty()) {
                    DialogHelper.showChoiceDialog(fragment.u(),
                            fragment.C(R.string.drive_sync_some_points_in_drive_message_format, items.secondaryItems.size()),
                            fragment.getOptions(R.array.drive_upload_some_points, items.secondaryItems.size()),
                            new ConsumerAdapter(fragment, items, setting, 0));
                    Log.d(DriveSyncDialogFragment.TAG, "uploadFlow: 4");
                    return;
                }
                // Only prefixItems has points, so just those are uploaded to the file id held in
                // the setting.
                if (!items.prefixItems.isEmpty() && items.primaryItems.isEmpty() && items.secondaryItems.isEmpty()) {
                    fragment.postOptionChange(R.string.progress_uploading_points_to_cloud, true);
                    fragment.driveClient.uploadPoints(items.prefixItems, setting.fileId, new CloudPointsCallback(fragment, items, 0));
                    Log.d(DriveSyncDialogFragment.TAG, "uploadFlow: 5");
                    return;
                }
                // primaryItems and prefixItems are joined into one list, primary first, and
                // uploaded together; the callback gets mode 1 instead of the 0 used above.
                if (!items.prefixItems.isEmpty() && !items.primaryItems.isEmpty() && items.secondaryItems.isEmpty()) {
                    ArrayList list = new ArrayList<>(items.primaryItems);
                    list.addAll(items.prefixItems);
                    fragment.postOptionChange(R.string.progress_uploading_points_to_cloud, true);
                    fragment.driveClient.uploadPoints(list, setting.fileId, new CloudPointsCallback(fragment, items, 1));
                    Log.d(DriveSyncDialogFragment.TAG, "uploadFlow: 6");
                    return;
                }
                // All three lists have points.
                if (!items.prefixItems.isEmpty() && !items.primaryItems.isEmpty() && !items.secondaryItems.isEmpty()) {
                    DialogHelper.showChoiceDialog(fragment.u(),
                            fragment.C(R.string.drive_sync_some_points_in_drive_message_format, items.secondaryItems.size()),
                            fragment.getOptions(R.array.drive_upload_some_points, items.secondaryItems.size()),
                            new MergeChoiceListener(fragment, items, setting, 1));
                    Log.d(DriveSyncDialogFragment.TAG, "uploadFlow: 7");
                    return;
                }
                // Only combination left: prefixItems and secondaryItems have points and
                // primaryItems is empty.
                DialogHelper.showChoiceDialog(fragment.u(),
                        fragment.C(R.string.drive_sync_some_points_in_drive_message_format, items.secondaryItems.size()),
                        fragment.getOptions(R.array.drive_upload_some_points, items.secondaryItems.size()),
                        new UploadChoiceListener(fragment, items, setting, 1));
                Log.d(DriveSyncDialogFragment.TAG, "uploadFlow: 8");
                break;
            }

            case 5: {
                LoadMultisizeActivity activity = (LoadMultisizeActivity)this.host;
                MapProjection projection = (MapProjection)this.arg;
                int defaultValue = LoadMultisizeActivity.DEFAULT_VALUE;
                activity.getClass();
                for (LatLngQuad item : (List<LatLngQuad>)obj) {
                    // Both corners are projected to screen pixels so the length test measures
                    // on-screen size, which changes with zoom; e.g. corners at (0,0) and (12,16)
                    // are exactly 20 apart, not more, so they take the else branch.
                    Point point1 = projection.toScreenLocation(item.northWest);
                    Point point2 = projection.toScreenLocation(item.southEast);
                    // long segments on screen are drawn along their full path
                    if (Math.hypot(point1.x - point2.x, point1.y - point2.y) > 20.0) {
                        MapView2 mapView = activity.mapClient;
                        PolylineOptions polyline = new PolylineOptions();
                        polyline.width = 7.0f;
                        polyline.color = -65536;
                        polyline.addPoints(item.getCorners());
                        mapView.addPolyline(polyline);
                    } else {
                        PolylineOptions polyline = new PolylineOptions();
                        polyline.width = 7.0f;
                        polyline.color = -65536;
                        LatLng latLng = item.northWest;
                        polyline.points.add(latLng);
                        LatLng latLng2 = item.southEast;
                        polyline.points.add(latLng2);
                        activity.mapClient.addPolyline(polyline);
                    }
                }
                break;
            }

            case 4: {
                SaveCoordinatesDialog dialog = (SaveCoordinatesDialog)this.host;
                AlertDialog alert = (AlertDialog)this.arg;
                TextValue result = (TextValue)obj;
                int defaultFormat = SaveCoordinatesDialog.DEFAULT_FORMAT;
                dialog.getClass();
                // When coordinates are available, a new SaveCoordinatesDialog is built with mode 0
                // from the result's name, latitude, longitude and altitude; otherwise an alert is
                // shown whose positive-button handler receives the AlertDialog from arg.
                if (result.available) {
                    SaveCoordinatesDialog.newInstance(0, result.name, result.latitude, result.longitude, result.altitude).z0(dialog.w(), null);
                    dialog.v0(false, false);
                } else {
                    new AlertDialog.Builder(dialog.s())
                            .setTitle(R.string.storage_is_possible)
                            .setMessage(R.string.get_coordinate_no_posible)
                            .setPositiveButton(android.R.string.yes, new DialogClickHandler(4, alert))
                            .setIcon(R.drawable.ic_achtund)
                            .show();
                }
                break;
            }

            default: {
                // Reached by any kind other than 1, 3, 4 and 5 that was not routed to
                // acceptValue(); obj must be a non-empty list of File objects.
                BaseMapDownloadActivity activity = (BaseMapDownloadActivity)this.host;
                Dialog dialog = (ProgressDialog)this.arg;
                List list = (List)obj;
                int none = BaseMapDownloadActivity.DEFAULT_STATE;
                activity.getClass();
                dialog.dismiss();
                // With two or more files the second is used, otherwise the first: a list of 2
                // gives index 1, a list of 1 gives index 0.
                int index = list.size() > 1 ? 1 : 0;
                activity.setResult(-1,
                        new Intent().putExtra("MAP_BOUNDS", activity.bounds)
                                .putExtra("OZF_FILE_PATH", ((File)list.get(index)).getAbsolutePath()));
                activity.finish();
                break;
            }
        }
    }

    /**
     * Returns a boxed Boolean: false for a null catalog, for a location outside every polygon's
     * box, or when no network is available; otherwise the result depends on the stored maps.
     */
    @Override
    public final Object apply(Object input) {
        ShowcaseHelper helper = (ShowcaseHelper)this.host;
        Location location = (Location)this.arg;
        MapCatalog info = (MapCatalog)input;
        int limit = ShowcaseHelper.CODE;
        helper.getClass();
        if (info != null) {
            // Each polygon is reduced to its bounding box, so a point inside the box but outside
            // the polygon still matches; the first matching box decides the result and later
            // polygons are not tested.
            for (List list : info.polygons) {
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                for (float[] coords : (List<float[]>)list) {
                    // coords[0] is read as latitude and coords[1] as longitude.
                    builder.include(new LatLng(coords[0], coords[1]));
                }
                if (builder.build().contains(new LatLng(location.getLatitude(), location.getLongitude()))) {
                    if (!GeoUtils.isNetworkAvailable(helper.activity)) {
                        return false;
                    }
                    MainActivity activity = helper.activity;
                    int tileCount = TileMath.TILE_COUNT;
                    File file;
                    // hasMaps is true only when the app instance reports the main activity
                    // inactive and the maps directory exists with at least one entry; file.list()
                    // is null-checked because it returns null for a non-directory or on an I/O
                    // error.
                    boolean hasMaps = !com.pellafen.susanin.App.instance.mainActivityActive && (file = TileMath.getMapsDir()).exists()
                            && file.list() != null && file.list().length > 0;
                    // So the result is true when the main activity is active, or when no maps are
                    // stored.
                    return !hasMaps;
                }
            }
        }
        return false;
    }

    /**
     * Turns the tapped point into a tile key, rejects tiles already downloaded or absent from the
     * catalog, checks the free-download quota, and then either selects the tile (outline, camera
     * move, state 2) or shows a confirm dialog with a buy button.
     */
    @Override
    public final void onMapClick(LatLng pos) {
        SubscriptionDialogLauncher launcher = (SubscriptionDialogLauncher)this.host;
        MapCatalog info = (MapCatalog)this.arg;
        int mode = SubscriptionDialogLauncher.MODE;
        launcher.v0();
        double latitude = pos.latitude;
        double longitude = pos.longitude;
        double tileCount = TileMath.TILE_COUNT;
        // Web Mercator projection of the clicked point onto the tile grid
        double mercatorY = 3.141592653589793 - Math.log(Math.tan(Math.toRadians(latitude) / 2.0 + 0.7853981633974483));
        // Casting to int truncates toward zero; if TILE_COUNT were 4, longitude 0 gives x =
        // 180·4/360 = 2, and latitude 0 gives mercatorY = π − ln(tan(π/4)) = π, so y = π·4/2π = 2
        // and the key is "2_2".
        int[] tileCoords = {(int) ((longitude + 180.0) * tileCount / 360.0), (int) (mercatorY * tileCount / 6.283185307179586)};
        // The "x_y" key is matched against downloadedTiles and against each catalog map's tileKey.
        String key = tileCoords[0] + "_" + tileCoords[1];
        if (launcher.downloadedTiles.contains(key)) {
            DialogHelper.showMessage(launcher.u(), R.string.map_already_downloaded);
            return;
        }
        // Only the first map whose key matches is acted on, since every path inside the loop
        // returns.
        for (OfflineMapInfo map : info.maps) {
            if (!key.equals(map.tileKey)) {
                continue;
            }
            DownloadQuota quota = launcher.quota;
            boolean allowed;
            // Positive credits skip the free limit; otherwise at most 3 free downloads are allowed
            // per rolling 24 hours.
            if (quota.credits <= 0) {
                // The stored value is a comma-separated list of epoch seconds; parts that do not
                // parse are dropped and the pruned list is written back, so expired entries
                // disappear. E.g. "100,200" at now 86550 keeps only 200 (200 + 86400 > 86550),
                // leaving 2; with nothing stored, 3 remain.
                String stored = quota.prefs.getString("PREF_FREE_COUNT", null);
                int remaining = 3;
                if (stored != null && !stored.trim().isEmpty()) {
                    String[] parts = stored.trim().split(",");
                    ArrayList<Long> recent = new ArrayList<>();
                    long now = System.currentTimeMillis() / 1000L;
                    for (String part : parts) {
                        try {
                            long timestamp = Long.parseLong(part);
                            // only free downloads from the last 24 hours count
                            if (timestamp + 86400L > now) {
                                recent.add(Long.valueOf(timestamp));
                            }
                        } catch (NumberFormatException ignored) {}
                    }
                    quota.prefs.edit().putString("PREF_FREE_COUNT", TextUtils.join(",", recent)).apply();
                    remaining = 3 - recent.size();
                }
                allowed = remaining > 0;
            } else {
                allowed = true;
            }
            if (allowed) {
                launcher.selectedMap = map;
                // The selection outline is a closed five-point ring through the tile's four
                // corners, taken from tileToLatLng of (x, y) and of (x + 1, y + 1).
                PolylineOptions polyline = new PolylineOptions();
                polyline.color = -16776961;
                polyline.width = 5.0f;
                polyline.zIndex = 3.0f;
                float[] coord1 = TileMath.tileToLatLng(tileCoords[0], tileCoords[1]);
                float[] coord2 = TileMath.tileToLatLng(tileCoords[0] + 1, tileCoords[1] + 1);
                polyline.addPoint(new LatLng(coord1[0], coord1[1]));
                polyline.addPoint(new LatLng(coord1[0], coord2[1]));
                polyline.addPoint(new LatLng(coord2[0], coord2[1]));
                polyline.addPoint(new LatLng(coord2[0], coord1[1]));
                polyline.addPoint(new LatLng(coord1[0], coord1[1]));
                // Points 0 and 2 are opposite corners, so together they span the whole tile for
                // the camera bounds.
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(polyline.points.get(0));
                builder.include(polyline.points.get(2));
                launcher.selectionLine = launcher.map.addPolyline(polyline);
                launcher.map.moveCamera(CameraUpdates.newLatLngBounds(builder.build(), 15));
                launcher.setState(2);
                return;
            }
            // Quota used up: a confirm dialog offers the buy and cancel buttons instead of
            // selecting the tile.
            DialogHelper.showConfirmDialog(launcher.u(), R.string.message_free_osm_over, new DialogAction(4, launcher),
                    R.string.btn_buy, android.R.string.cancel);
            return;
        }
        // No catalog map has this tile key.
        DialogHelper.showMessage(launcher.u(), R.string.map_not_available);
    }

    public ActionCallback(int kind, Object host) {
        // The two-argument form leaves arg null, so it suits only branches that never read arg,
        // such as get().
        this(kind, host, null);
    }

    public ActionCallback(int kind, Object host, Object arg) {
        this.kind = kind;
        this.host = host;
        this.arg = arg;
    }

    /** The value callbacks that lived in ActionCallback.2: prefs voice speed (0), ruler save (1), map copy result (2), icon grid (3), location icon (other). */
    public final void acceptValue(Object object) {
        switch (this.kind) {
            case 0: {
                SharedPreferences settings = (SharedPreferences)this.host;
                TextView label = (TextView)this.arg;
                // object is an integer progress and speed = (p + 5) / 10, so 5 gives 1.0 and a
                // label of 100%, and 0 gives 0.5 and 50%.
                float newValue = (float)(((Integer)object).intValue() + 5) / 10.0f;
                settings.edit().putFloat("PREF_VOICE_SPEED", newValue).apply();
                label.setText(String.format(Locale.getDefault(), "%d%%", Integer.valueOf((int)(newValue * 100.0f))));
                return;
            }
            case 1: {
                RulerController editor = (RulerController)this.host;
                View anchor = (View)this.arg;
                Integer option = (Integer)object;
                // Option 0 saves the route in place; any other option opens "save as".
                if (option.intValue() == 0) {
                    editor.fragment.progressBar.setVisibility(0);
                    DisposableSet disposables = editor.fragment.disposables;
                    Context context = anchor.getContext();
                    int routeId = editor.routeId;
                    LatLng start = editor.startMarker.getPosition();
                    ArrayList<RulerController.Segment> waypoints = editor.segments;
                    TaskCallback callback = new TaskCallback(2, editor);
                    // The route holds the start marker and then one point per segment marker, so
                    // pointCount is segments + 1; distance is cast to int after each addition,
                    // e.g. segments of 120.6 and 80.6 give 120 and then 200.
                    RouteEntity route = new RouteEntity();
                    route.id = routeId;
                    route.timestamp = System.currentTimeMillis();
                    route.pointCount = waypoints.size() + 1;
                    route.points = new ArrayList<>();
                    RoutePoint first = new RoutePoint();
                    first.latitude = (float)start.latitude;
                    first.longitude = (float)start.longitude;
                    route.points.add(first);
                    for (RulerController.Segment waypoint : waypoints) {
                        RoutePoint point = new RoutePoint();
                        point.latitude = (float)waypoint.marker.getPosition().latitude;
                        point.longitude = (float)waypoint.marker.getPosition().longitude;
                        route.points.add(point);
                        route.distance = (int)(route.distance + waypoint.distance);
                    }
                    // The save runs on the io scheduler and its result is delivered on the main
                    // thread to a TaskCallback of kind 2; the observer is tracked in the
                    // fragment's disposables.
                    SaveRouteTask task = new SaveRouteTask(context, routeId, route);
                    SubscribeOnOperation operation = new CallableOperation<>(task).subscribeOn(BackgroundSchedulers.io);
                    TaskScheduler mainThread = MainThreadScheduler.get();
                    SingleOperation single = new ObserveOnOperation<>(operation, mainThread);
                    ConsumerAdapter consumer = new ConsumerAdapter(callback, 2);
                    Callbacks.ErrorHandler onError = Callbacks.ON_ERROR;
                    ConsumerObserver observer = new ConsumerObserver<>(consumer, onError);
                    single.subscribe(observer);
                    disposables.add(observer);
                    Context hostContext = editor.fragment.getContext();
                    // Analytics events are logged only when the fragment still has a context, in
                    // both the save and the save-as branch.
                    if (hostContext != null) {
                        Bundle bundle = BundleBuilder.of("param", "0");
                        FirebaseAnalytics.getInstance(hostContext).logEvent("route_option_save", bundle);
                    }
                } else {
                    editor.openRouteDescription(anchor.getContext());
                    Context hostContext = editor.fragment.getContext();
                    if (hostContext != null) {
                        Bundle bundle = BundleBuilder.of("param", "0");
                        FirebaseAnalytics.getInstance(hostContext).logEvent("route_option_save_as", bundle);
                    }
                }
                return;
            }
            case 2: {
                BaseMapDownloadActivity activity = (BaseMapDownloadActivity)this.host;
                File mapFile = (File)this.arg;
                Boolean success = (Boolean)object;
                // Only a true result finishes the activity with the map bounds and the file's
                // path; false leaves it open.
                if (success) {
                    activity.setResult(-1, new Intent().putExtra("MAP_BOUNDS", activity.bounds).putExtra("OZF_FILE_PATH", mapFile.getAbsolutePath()));
                    activity.finish();
                }
                return;
            }
            case 3: {
                IconPickerFragment fragment = (IconPickerFragment)this.host;
                View v = (View)this.arg;
                ArrayList icons = (ArrayList)object;
                // A null recyclerView marks the first delivery, which builds the grid, adapter and
                // button; later deliveries only refill the existing adapter.
                if (fragment.recyclerView == null) {
                    fragment.recyclerView = (RecyclerView)v.findViewById(R.id.list);
                    fragment.getContext();
                    // The number of grid columns comes from an integer resource.
                    int columnCount = fragment.getResources().getInteger(R.integer.point_icons_column_count);
                    GridLayoutManager manager = new GridLayoutManager(fragment.getContext(), columnCount);
                    fragment.recyclerView.setLayoutManager(manager);
                    CallbackAdapter onIconClick = new CallbackAdapter(8, fragment);
                    IconPickerFragment.IconAdapter adapter = fragment.adapter = new IconPickerFragment.IconAdapter(icons, onIconClick);
                    fragment.recyclerView.setAdapter(adapter);
                    manager.K = new IconSpanSizeLookup(fragment, manager);
                    View button = v.findViewById(R.id.btnWriteEmail);
                    button.setVisibility(0);
                    button.setOnClickListener(new ActionClickListener(8, fragment));
                } else {
                    // Both items and allItems are replaced with the same icons.
                    IconPickerFragment.IconAdapter adapter = fragment.adapter;
                    adapter.items.clear();
                    adapter.items.addAll(icons);
                    adapter.allItems.clear();
                    adapter.allItems.addAll(icons);
                    adapter.d();
                }
                return;
            }
            default: {
                LocationIconPreference preference = (LocationIconPreference)this.host;
                LocationIconPreference.IconSettings settings = (LocationIconPreference.IconSettings)this.arg;
                Integer icon = (Integer)object;
                // The chosen value is stored as pointerColor and the whole settings object is
                // saved through the preference.
                settings.pointerColor = icon;
                preference.saveSettings(settings);
                return;
            }
        }
    }
}
