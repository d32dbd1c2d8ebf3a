package unnamed;

/** What the satellite tile store reports to its screen: the unfinished downloads found, or a failure. */
public interface OfflineApi {
    void onCacheReady(Object pendingCount);

    void onCacheError(Throwable error);
}
