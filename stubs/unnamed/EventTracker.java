// Stand-in for the measurement SDK's event tracker of a session: it only holds its session (no events are tracked here).
package unnamed;

public final class EventTracker {
    public final Session session;

    public EventTracker(Session session) {
        this.session = session;
    }
}
