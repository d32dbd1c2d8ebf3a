// Stand-in for datatransport's storage metrics: cache size and its limit.
package unnamed;

public final class AppSettings {
    public final long currentCacheSizeBytes;
    public final long maxCacheSizeBytes;

    public AppSettings(long currentCacheSizeBytes, long maxCacheSizeBytes) {
        this.currentCacheSizeBytes = currentCacheSizeBytes;
        this.maxCacheSizeBytes = maxCacheSizeBytes;
    }
}
