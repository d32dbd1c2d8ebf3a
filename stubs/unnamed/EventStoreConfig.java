// Stand-in for datatransport's event store limits: 10 MB in all, 80 KB inline per event.
package unnamed;

public final class EventStoreConfig {
    public long getMaxStorageBytes() {
        return 10L * 1024 * 1024;
    }

    public int getMaxBlobBytesPerRow() {
        return 80 * 1024;
    }
}
