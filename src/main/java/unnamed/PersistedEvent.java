/*
 * Immutable record pairing a numeric event id with a transport context and an event. The
 * constructor rejects null for both of those. equals and hashCode use the same three values.
 */
package unnamed;

public final class PersistedEvent extends AbstractPersistedEvent {
    public final long eventId;
    public final TransportContext transportContext;
    public final MetadataSource event;

    public PersistedEvent(long id, TransportContext transportContext, MetadataSource event) {
        eventId = id;

        // Each null check throws NullPointerException naming the field, so later methods can use
        // both fields without null checks.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }

        this.transportContext = transportContext;

        if (event == null) {
            throw new NullPointerException("Null event");
        }

        this.event = event;
    }

    @Override
    public final MetadataSource getEvent() {
        return event;
    }

    @Override
    public final long getEventId() {
        return eventId;
    }

    @Override
    public final TransportContext getTransportContext() {
        return transportContext;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }

        // instanceof plus getters lets this match any AbstractPersistedEvent with equal values,
        // not only this class.
        if (other instanceof AbstractPersistedEvent) {
            AbstractPersistedEvent that = (AbstractPersistedEvent) other;

            if ((eventId == that.getEventId()) && (transportContext.equals(that.getTransportContext())) && (event.equals(that.getEvent()))) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final int hashCode() {
        int hash = 1000003;
        long eventId = this.eventId;
        // The 64-bit id is folded into 32 bits by XORing its high and low halves. For example, an
        // id with both halves equal to 1 folds to 0.
        hash = (hash ^ ((int) (eventId ^ eventId >>> 32))) * 1000003;
        hash = (hash ^ transportContext.hashCode()) * 1000003;
        return hash ^ event.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilders.create("PersistedEvent{id=").append(eventId).append(", transportContext=").append(transportContext).append(", event=").append(event).append("}").toString();
    }
}
