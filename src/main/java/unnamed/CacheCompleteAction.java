package unnamed;

/** Kind 7: every tile of the area is stored: the store's result listener hears true. */
public final class CacheCompleteAction implements Action {
    public final int kind;
    public final OfflineTileCache cache;

    public CacheCompleteAction(int kind, OfflineTileCache cache) {
        this.kind = kind;
        this.cache = cache;
    }

    @Override
    public void run() {
        if (cache.resultListener != null) cache.resultListener.accept(Boolean.TRUE);
    }
}
