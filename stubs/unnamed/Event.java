// Stand-in for a Firebase components event: a type and payload.
package unnamed;

public final class Event {
    public final Class<?> type;
    public final Object payload;

    public Event(Class<?> type, Object payload) {
        this.type = type;
        this.payload = payload;
    }
}
