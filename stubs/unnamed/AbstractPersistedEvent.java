// Stand-in for datatransport's PersistedEvent: a stored event with its id and context.
package unnamed;

public abstract class AbstractPersistedEvent {
    public abstract long getEventId();

    public abstract TransportContext getTransportContext();

    public abstract MetadataSource getEvent();
}
