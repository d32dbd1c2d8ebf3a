package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

/** One load of the points layer: the query on a worker thread, the markers on the main thread; cancel drops the result. */
public final class LoadTask implements Runnable {
    public final PointsLayer layer;
    public final LatLngBounds area;
    public final Runnable onLoaded;
    public volatile boolean cancelled;

    public LoadTask(PointsLayer layer, LatLngBounds area, Runnable onLoaded) {
        this.layer = layer;
        this.area = area;
        this.onLoaded = onLoaded;
    }

    public void start() {
        ServiceRegistry.registry.scheduleDirect(this);
    }

    @Override
    public void run() {
        List<SavedPoint> found = layer.query(area);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cancelled) return;
            layer.show(area, found);
            if (layer.loadTask == this) layer.loadTask = null;
            if (onLoaded != null) onLoaded.run();
        });
    }

    public void cancel() {
        cancelled = true;
    }
}
