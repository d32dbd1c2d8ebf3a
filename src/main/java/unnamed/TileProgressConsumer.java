package unnamed;

import android.util.Pair;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/** Each tile downloaded (size, from cache): the count and bytes go up and the store's progress listener hears {done, total}. */
public final class TileProgressConsumer implements Consumer<Object> {
    public final OfflineTileCache cache;
    public final List tiles;
    public final AtomicLong totalSize;
    public final AtomicInteger progress;

    public TileProgressConsumer(OfflineTileCache cache, List tiles, AtomicLong totalSize, AtomicInteger progress) {
        this.cache = cache;
        this.tiles = tiles;
        this.totalSize = totalSize;
        this.progress = progress;
    }

    @Override
    public void accept(Object result) {
        Pair pair = (Pair) result;
        int size = ((Integer) pair.first).intValue();
        if (size < 0) return;
        totalSize.addAndGet(size);
        int done = progress.incrementAndGet();
        if (cache.progressListener != null) cache.progressListener.accept(new int[]{done, tiles.size()});
    }
}
