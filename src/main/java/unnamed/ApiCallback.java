package unnamed;

/** Kind 3: the tile store's answer goes to its screen. */
public final class ApiCallback implements Consumer<Object> {
    public final OfflineApi api;
    public final int kind;

    public ApiCallback(OfflineApi api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        api.onCacheReady(value);
    }
}
