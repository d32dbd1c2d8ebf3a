// Stand-in for the measurement SDK's component base: reaches the session's shared parts; thread checks are no-ops here.
package unnamed;

public abstract class MeasurementComponent extends LazyInitializer {
    public final Session session;
    public final BooleanSource host = owner;

    public MeasurementComponent(Session session) {
        super(session);
        this.session = session;
    }

    /** The component's own set-up, run when it is initialized. */
    public void onInitialize() {
    }

    /** Initializes a component that does not set itself up later. */
    public final void register() {
        initialize();
    }

    public final FeatureFlags getConfig() {
        return session.flags;
    }

    @Override
    public boolean isInitializable() {
        return false;
    }

    public final void checkOnWorkerThread() {
    }

    public final void checkThread() {
    }

    public final void checkReady() {
    }

    public final void checkInitialized() {
        ensureInitialized();
    }

    public final MeasurementLog logger() {
        return session.logger;
    }

    public final MeasurementLog getLogger() {
        return session.logger;
    }

    public final MeasurementLog getLog() {
        return session.logger;
    }

    public final FeatureFlags flags() {
        return session.flags;
    }

    public final FeatureFlags getFeatureFlags() {
        return session.flags;
    }

    public final AppInfo appInfo() {
        return session.appInfo;
    }

    public final AppInfo getAppInfo() {
        return session.appInfo;
    }

    public final PrimaryStore prefs() {
        return session.primaryStore;
    }

    public final PrimaryStore getStorage() {
        return session.primaryStore;
    }

    public final MeasurementUtils getUtils() {
        return session.utils;
    }

    public final MeasurementService getMeasurementService() {
        return session.measurementService;
    }

    public final AppMeasurementServiceClient getAppMeasurementService() {
        return session.serviceClient;
    }

    public final AppMeasurementServiceClient getServiceClient() {
        return session.serviceClient;
    }
}
