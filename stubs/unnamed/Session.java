// Stand-in for the measurement SDK's session: the shared parts of one measurement engine (nothing starts one here).
package unnamed;

import android.content.Context;


import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Session extends ServiceHost {
    public final Context context;
    public final MeasurementLog logger = new MeasurementLog();
    public final FeatureFlags flags, config;
    public final PrimaryStore primaryStore = new PrimaryStore(this), preferences = primaryStore;
    public final MeasurementUtils utils = new MeasurementUtils(this);
    public final LayerStore layerStore = new LayerStore();
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    /** The worker's component: thread checks, permissions and the config. */
    public final ScopedComponent scheduler = new ScopedComponent(this);
    public final Clock clock = System::currentTimeMillis;
    public final long creationTime = clock.now();
    public AppInfo appInfo;
    public final SessionState sessionState;
    public final MeasurementService measurementService;
    public AppMeasurementServiceClient serviceClient;
    public DeviceInfoTask deviceInfo;
    public BatchOverflow localStore;
    public EventTracker eventTracker;
    /** An app id set by the caller in place of the package's own; none here. */
    public String appIdOverride;
    public boolean initialized;
    public final k82 service = new k82();
    public Boolean collectionEnabled;
    /** The install referrer reporter: none is set up here. */
    public InstallReferrerReporter installReferrerReporter;

    public Session(Context context) {
        this.context = context;
        this.config = this.flags = new FeatureFlags(context);
        this.appInfo = new AppInfo(this, creationTime);
        this.sessionState = new SessionState(this);
        this.measurementService = new MeasurementService(this);
        this.serviceClient = new AppMeasurementServiceClient(this);
    }

    public static void ensureReady(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void checkInitialized(LazyInitializer component) {
        ensureReady(component);
        component.ensureInitialized();
    }

    public final BaseStore getScheduler() {
        return scheduler;
    }

    public final BaseStore getBaseStore() {
        return scheduler;
    }

    public final MeasurementLog getLogger() {
        return logger;
    }

    public final PrimaryStore getPreferences() {
        return preferences;
    }

    /** A null collectionEnabled counts as false. */
    public final boolean isCollectionEnabled() {
        return collectionEnabled != null && collectionEnabled;
    }

    /** Uploading needs the network permissions and the measurement receiver and service in the manifest. */
    public final boolean isUploadPossible() {
        BaseStore store = getBaseStore();
        return store.hasPermission("android.permission.INTERNET") && store.hasPermission("android.permission.ACCESS_NETWORK_STATE")
                && MeasurementUtils.isReceiverEnabled(context) && MeasurementUtils.isServiceEnabled(context);
    }

    /** The measurement service of the dynamite module. */
    public final k82 p() {
        return service;
    }

    public final MeasurementUtils getUtils() {
        return utils;
    }

    public final ExecutorService getWorker() {
        return worker;
    }

    public final MeasurementService getMeasurementService() {
        return measurementService;
    }

    public final AppInfo getAppInfo() {
        return appInfo;
    }

    public final AppMeasurementServiceClient getAppMeasurementService() {
        return serviceClient;
    }

    public final AppMeasurementServiceClient getServiceClient() {
        return serviceClient;
    }

    public final LayerStore getLayerStore() {
        return layerStore;
    }
}
