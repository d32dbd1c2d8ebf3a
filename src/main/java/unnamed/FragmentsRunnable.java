package unnamed;

import com.google.android.gms.maps.model.LatLngBounds;

import java.util.List;

/** Kind 2: the camera frames the fragments just drawn. */
public final class FragmentsRunnable implements Runnable {
    public final int kind;
    public final BaseMapDownloadActivity activity;
    public final List<ShubertMapInfo> fragments;

    public FragmentsRunnable(int kind, BaseMapDownloadActivity activity, List<ShubertMapInfo> fragments) {
        this.kind = kind;
        this.activity = activity;
        this.fragments = fragments;
    }

    @Override
    public void run() {
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        int n = 0;
        for (ShubertMapInfo f : fragments) {
            if (f == null) continue;
            b.include(f.firstCorner).include(f.secondCorner).include(f.thirdCorner).include(f.fourthCorner);
            n++;
        }
        if (n > 0) activity.mapClient.moveCamera(CameraUpdates.newLatLngBounds(b.build(), 50));
    }
}
