package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLng;

/** The map's route to a wanted point: a point opened from a link is led to by the pointer. */
public final class RouteManager {
    public final Context context;
    public final MapFragment fragment;
    public final LayerFactory map;

    public RouteManager(Context context, MapFragment fragment) {
        this.context = context;
        this.fragment = fragment;
        this.map = fragment.googleMap;
    }

    /** Once the map screen is up, its pointer leads to target; disposing drops the pending start. */
    public static Callback2 buildRoute(LatLng target, Context context, androidx.fragment.app.p manager) {
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable start = () -> {
            androidx.fragment.app.l map = manager.E("MAP_TAG");
            if (map instanceof MapFragment && ((MapFragment) map).searchPanel != null) {
                ((MapFragment) map).searchPanel.startIfPermitted(target);
            }
        };
        handler.post(start);
        return new Callback2() {
            @Override
            public void dispose() {
                handler.removeCallbacks(start);
            }
        };
    }
}
