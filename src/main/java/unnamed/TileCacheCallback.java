package unnamed;

import android.util.Log;

/** Kind 0: the satellite screen shows how many downloads are unfinished. */
public final class TileCacheCallback implements OfflineApi {
    public final OfflineMapFragment fragment;
    public final int kind;

    public TileCacheCallback(OfflineMapFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onCacheReady(Object pendingCount) {
        if (fragment.u() != null) fragment.updateRemainingDownloads((Integer) pendingCount, false);
    }

    @Override
    public void onCacheError(Throwable error) {
        Log.e("OfflineTileCache", "open", error);
    }
}
