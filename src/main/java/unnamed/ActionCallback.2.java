package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellafen.susanin.R;
import com.pellafen.susanin.views.custom.prefs.LocationIconPreference;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

// kind selects which captured action runs for the accepted value.
public final class ActionCallback implements Consumer2 {
    public final int kind;
    public final Object target;
    public final Object payload;

    @Override
    public final void accept(Object object) {
        switch (this.kind) {
            case 0: {
                SharedPreferences settings = (SharedPreferences)this.target;
                TextView label = (TextView)this.payload;
                // The received integer is offset by 5 tenths. For example, 0 gives 0.5 and 5 gives
                // 1.0, and the label shows 1.0 as "100%".
                float newValue = (float)(((Integer)object).intValue() + 5) / 10.0f;
                settings.edit().putFloat("PREF_VOICE_SPEED", newValue).apply();
                label.setText(String.format(Locale.getDefault(), "%d%%", Integer.valueOf((int)(newValue * 100.0f))));
                return;
            }
            case 1: {
                RouteEditor editor = (RouteEditor)this.target;
                View anchor = (View)this.payload;
                Integer option = (Integer)object;
                // Option 0 saves the route in place; any other option opens "save as".
                if (option.intValue() == 0) {
                    // The save runs on the io scheduler, and its result is delivered on the main
                    // thread to TaskCallback kind 2.
                    editor.host.progressView.setVisibility(0);
                    DisposableSet disposables = editor.host.disposables;
                    Context context = anchor.getContext();
                    int routeId = editor.routeId;
                    LatLng start = editor.startMarker.getPosition();
                    ArrayList<RouteEditor.Waypoint> waypoints = editor.waypoints;
                    TaskCallback callback = new TaskCallback(2, editor);
                    RouteEntity route = new RouteEntity();
                    route.id = routeId;
                    route.timestamp = System.currentTimeMillis();
                    // The start marker counts as a point, so three waypoints give four points.
                    route.pointCount = waypoints.size() + 1;
                    route.points = new ArrayList<>();
                    RoutePoint first = new RoutePoint();
                    first.latitude = (float)start.b;
                    first.longitude = (float)start.e;
                    route.points.add(first);
                    for (RouteEditor.Waypoint waypoint : waypoints) {
                        RoutePoint point = new RoutePoint();
                        point.latitude = (float)waypoint.marker.getPosition().b;
                        point.longitude = (float)waypoint.marker.getPosition().e;
                        route.points.add(point);
                        // Distance adds up each waypoint's distance and is truncated to int at
                        // every step.
                        route.distance = (int)(route.distance + waypoint.distance);
                    }
                    SaveRouteTask task = new SaveRouteTask(context, routeId, route);
                    SubscribeOnOperation operation = new CallableOperation<>(task).subscribeOn(BackgroundSchedulers.io);
                    TaskScheduler mainThread = MainThreadScheduler.get();
                    SingleOperation single = new ObserveOnOperation<>(operation, mainThread);
                    ConsumerAdapter consumer = new ConsumerAdapter(callback, 2);
                    Callbacks.ErrorHandler onError = Callbacks.ON_ERROR;
                    ConsumerObserver observer = new ConsumerObserver<>(consumer, onError);
                    single.subscribe(observer);
                    // The pending save is tracked by the host's disposables.
                    disposables.add(observer);
                    Context hostContext = editor.host.getContext();
                    // Analytics events are logged only while the host still has a context.
                    if (hostContext != null) {
                        Bundle bundle = BundleUtils.of("param", "0");
                        FirebaseAnalytics.getInstance(hostContext).logEvent("route_option_save", bundle);
                    }
                } else {
                    editor.showSaveAsDialog(anchor.getContext());
                    Context hostContext = editor.host.getContext();
                    if (hostContext != null) {
                        Bundle bundle = BundleUtils.of("param", "0");
                        FirebaseAnalytics.getInstance(hostContext).logEvent("route_option_save_as", bundle);
                    }
                }
                return;
            }
            case 2: {
                BaseMapDownloadActivity activity = (BaseMapDownloadActivity)this.target;
                File mapFile = (File)this.payload;
                Boolean success = (Boolean)object;
                // On success the activity returns RESULT_OK (-1) with the map bounds and the
                // absolute file path. On failure it stays open and sets no result.
                if (success) {
                    activity.setResult(-1, new Intent().putExtra("MAP_BOUNDS", activity.mapBounds).putExtra("OZF_FILE_PATH", mapFile.getAbsolutePath()));
                    activity.finish();
                }
                return;
            }
            case 3: {
                IconPickerFragment fragment = (IconPickerFragment)this.target;
                View v = (View)this.payload;
                ArrayList icons = (ArrayList)object;
                // The first delivery builds the grid, the adapter and the button. Later deliveries
                // only refill both item lists and refresh.
                if (fragment.recyclerView == null) {
                    fragment.recyclerView = (RecyclerView)v.findViewById(R.id.list);
                    fragment.getContext();
                    int columnCount = fragment.getResources().getInteger(R.integer.point_icons_column_count);
                    GridLayoutManager manager = new GridLayoutManager(columnCount);
                    fragment.recyclerView.setLayoutManager(manager);
                    CallbackAdapter onIconClick = new CallbackAdapter(8, fragment);
                    IconPickerFragment.IconAdapter adapter = fragment.adapter = new IconPickerFragment.IconAdapter(icons, onIconClick);
                    fragment.recyclerView.setAdapter(adapter);
                    manager.K = new IconSpanSizeLookup(fragment, manager);
                    View button = v.findViewById(R.id.btnWriteEmail);
                    button.setVisibility(0);
                    button.setOnClickListener(new ActionClickListener(8, fragment));
                } else {
                    IconPickerFragment.IconAdapter adapter = fragment.adapter;
                    adapter.items.clear();
                    adapter.items.addAll(icons);
                    adapter.allItems.clear();
                    adapter.allItems.addAll(icons);
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            default: {
                // Any kind other than 0 to 3 lands here and treats the value as an icon id.
                LocationIconPreference preference = (LocationIconPreference)this.target;
                LocationIconPreference.IconSettings settings = (LocationIconPreference.IconSettings)this.payload;
                Integer icon = (Integer)object;
                settings.icon = icon;
                preference.updateIcon(settings);
                return;
            }
        }
    }

    public ActionCallback(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
