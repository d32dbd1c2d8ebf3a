// Stand-in for the measurement SDK's session: the shared parts of one measurement engine (nothing starts one here).
package unnamed;

import android.content.Context;


import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Session extends BooleanSource {
    public final Context context;
    public final MeasurementLog logger = new MeasurementLog();
    public final FeatureFlags flags = new FeatureFlags();
    public final PrimaryStore primaryStore = new PrimaryStore();
    public final MeasurementUtils utils = new MeasurementUtils();
    public final LayerStore layerStore = new LayerStore();
    public final ExecutorService worker = Executors.newSingleThreadExecutor();
    public final AppInfo appInfo;
    public final SessionState sessionState;
    public final MeasurementService measurementService;
    public final AppMeasurementServiceClient serviceClient;
    public final k82 service = new k82();
    public Boolean collectionEnabled;
    /** The install referrer reporter: none is set up here. */
    public InstallReferrerReporter installReferrerReporter;

    public Session(Context context) {
        this.context = context;
        this.appInfo = new AppInfo(context.getPackageName());
        this.sessionState = new SessionState(this);
        this.measurementService = new MeasurementService(this);
        this.serviceClient = new AppMeasurementServiceClient(this);
    }

    public static void ensureReady(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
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
