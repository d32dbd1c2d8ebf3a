package unnamed;

import android.util.Log;

/** Kind 6: the tile download failed or was cancelled: the store's result listener hears false. */
public final class CacheErrorHandler implements Consumer<Throwable> {
    public final int kind;
    public final OfflineTileCache cache;

    public CacheErrorHandler(int kind, OfflineTileCache cache) {
        this.kind = kind;
        this.cache = cache;
    }

    @Override
    public void accept(Throwable error) {
        Log.e(cache.logTag, "downloadTiles", error);
        if (cache.resultListener != null) cache.resultListener.accept(Boolean.FALSE);
    }
}
