package unnamed;

/** Kind 2: the tile store could not be read. */
public final class ApiErrorCallback implements Consumer<Throwable> {
    public final OfflineApi api;
    public final int kind;

    public ApiErrorCallback(OfflineApi api, int kind) {
        this.api = api;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        api.onCacheError(error);
    }
}
