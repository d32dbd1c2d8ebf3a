// Stand-in for the measurement SDK's session-scoped component base.
package unnamed;

public abstract class BaseStore {
    public final Object host;

    public BaseStore(Session session) {
        this.host = session;
    }

    public abstract void shutdown();
}
