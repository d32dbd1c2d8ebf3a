// Stand-in for datatransport's BackendRequest: the events and extras of one upload.
package unnamed;

public abstract class BackendRequestBase {
    public abstract Iterable<MetadataSource> getEvents();

    public abstract byte[] getExtras();
}
