/*
 * Thin wrapper over its host Session: each getter casts host and returns one of the session's
 * services, and shutdown stops the session worker. The primary and secondary stores are passed
 * through Session.ensureReady on every call before being returned.
 */
package unnamed;

public class ScopedComponent extends BaseStore {
    public ScopedComponent(Session session) {
        super(session);
    }

    @Override
    public final void shutdown() {
        ((Session) this.host).getWorker().shutdown();
    }

    public final void checkOwner() {
    }

    public final MeasurementService getRouteStore() {
        return ((Session) this.host).getMeasurementService();
    }

    public final AppInfo getGeoCache() {
        return ((Session) this.host).getAppInfo();
    }

    public final AppMeasurementService getTileStore() {
        return ((Session) this.host).getAppMeasurementService();
    }

    public final LayerStore getLayerStore() {
        return ((Session) this.host).getLayerStore();
    }

    public final PrimaryStore getPrimaryStore() {
        Session session = (Session) this.host;
        // Called on each access, not only the first.
        Session.ensureReady(session.primaryStore);
        return session.primaryStore;
    }

    public final SessionState getSecondaryStore() {
        Session session = (Session) this.host;
        Session.ensureReady(session.sessionState);
        return session.sessionState;
    }
}
