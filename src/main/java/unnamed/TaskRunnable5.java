/*
 * Runnable whose run performs one of eight actions chosen by the type code, using target and
 * argument as inputs. The actions are: deliver a billing result to a purchases listener, finish a
 * sign-in response, start up a measurement session and check its setup, send a conditional user
 * property, read a config value into a waiting AtomicReference, attach a connected remote
 * measurement service, chain a continuation task, and pass an event to a wearable handler. Each
 * case casts its inputs to the classes it needs, so the type must match the objects supplied. The
 * billing constructor sets type 0 and stores its client in argument and its result in target.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.Scope;

import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of several deferred actions; {@code type} selects the action and
 * {@code target}/{@code argument} carry its inputs.
 */
public final class TaskRunnable5 implements Runnable {
    /**
     * The value i picks the case in run, obj becomes target and obj2 becomes argument; nothing is
     * checked until run casts them.
     */
    public TaskRunnable5(int i, Object obj, Object obj2) {
        this.type = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {
        int type = this.type;
        switch (type) {
            // The billing result is passed with a null purchase list. When no listener is set,
            // only a warning is logged and the result is dropped.
            case 0: {
                com.android.billingclient.api.a client = (com.android.billingclient.api.a) this.argument;
                com.android.billingclient.api.c result = (com.android.billingclient.api.c) this.target;
                // The listener is reached through the client's field i, whose tail is cast to
                // BillingBroadcastReceiver.
                MessengerIpcClient broadcastManager = client.i;
                if (((BillingBroadcastReceiver) broadcastManager.tail).listener != null) {
                    ((BillingBroadcastReceiver) broadcastManager.tail).listener.onPurchasesUpdated(result, null);
                    return;
                }

                ((BillingBroadcastReceiver) broadcastManager.tail).getClass();
                BillingLogger.warn("BillingClient", "No valid listener is set in BroadcastManager");
                return;
            }
            // Completes sign-in for a coordinator. A status code of 0 means success, both for the
            // overall response and for the resolved account. Every path reports either the account
            // or a failure to the coordinator's callback, and then disconnects the coordinator's
            // client.
            case 1: {
                SignInCoordinator coordinator = (SignInCoordinator) this.target;
                SignInResponse response = (SignInResponse) this.argument;
                SignInClientBuilder clientBuilder = SignInCoordinator.defaultClientBuilder;

                ConnectionResult result = response.connectionResult;
                if (result.statusCode == 0) {
                    ResolveAccountResponse accountResponse = response.resolveAccountResponse;
                    // A successful response must carry an account response; checkNotNull throws if
                    // it does not.
                    Preconditions.checkNotNull(accountResponse);
                    ConnectionResult accountResult = accountResponse.connectionResult;
                    // When sign-in succeeded but account resolution did not, the account's own
                    // result is logged and reported as the failure.
                    if (accountResult.statusCode != 0) {
                        String valueOf = String.valueOf(accountResult);
                        StringBuilder sb = new StringBuilder("Sign-in succeeded with resolve account failure: ".length()
                                + valueOf.length());
                        sb.append("Sign-in succeeded with resolve account failure: ");
                        sb.append(valueOf);
                        Log.wtf("SignInCoordinator", sb.toString(), new Exception());
                        ((SignInConnectionListener) coordinator.callback)
                                .handleSignInFailure(accountResult);

                    } else {
                        SignInConnectionListener callback = coordinator.callback;
                        IBinder iBinder = accountResponse.accountAccessorBinder;
                        AccountAccessor account = null;
                        // A null binder leaves account null, which leads to the failure with code
                        // 4 below.
                        if (iBinder != null) {
                            int transactionId = AccountAccessor.Stub.transactionId;
                            // Use the local implementation when in-process, otherwise wrap the remote binder
                            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.IAccountAccessor");
                            if (queryLocalInterface instanceof AccountAccessor) {
                                account = (AccountAccessor) queryLocalInterface;
                            } else {
                                account = new AccountAccessorProxy(iBinder);
                            }
                        }

                        Set<Scope> set = coordinator.scopes;
                        SignInConnectionListener signInConnectionListener = (SignInConnectionListener) callback;
                        signInConnectionListener.getClass();
                        // A missing account or a missing scope set is reported as a
                        // ConnectionResult with code 4.
                        if (account == null || set == null) {
                            Log.wtf("GoogleApiManager", "Received null response from onSignInSuccess", new Exception());
                            signInConnectionListener.handleSignInFailure(new ConnectionResult(4));
                        } else {
                            // The account and scopes are always stored on the listener. The remote
                            // service is requested here only when the listener is already signed
                            // in; otherwise they are only stored.
                            signInConnectionListener.listener = account;
                            signInConnectionListener.requestedScopes = set;
                            if (signInConnectionListener.signedIn) {
                                signInConnectionListener.client.getRemoteService(account, set);
                            }
                        }
                    }
                } else {
                    ((SignInConnectionListener) coordinator.callback)
                            .handleSignInFailure(result);
                }
                ((ServiceClient) coordinator.client).disconnect();
                return;
            }
            // Starts up the session and then runs its first-launch checks, all on the scheduler's
            // worker thread. Device info, app info, local store and service client are each
            // created and registered first. Utils, preferences and app info are then initialized
            // once each, in that order. Afterwards the session logs startup hints, compares
            // component counts and marks itself initialized before the bookkeeping that follows.
            case 2: {
                Session session = (Session) this.target;
                StartupParams params = (StartupParams) this.argument;
                // Verifies the worker thread before any session state is touched.
                session.getScheduler().checkOnWorkerThread();
                String startupValue = AppContext.startupFlag.get(null);
                DeviceInfoTask deviceInfo = new DeviceInfoTask(session);
                deviceInfo.initialize();
                session.deviceInfo = deviceInfo;
                long timestamp = params.timestamp;
                AppInfo appInfo = new AppInfo(session, timestamp);
                appInfo.register();
                session.appInfo = appInfo;
                BatchOverflow localStore = new BatchOverflow(session);
                localStore.register();
                session.localStore = localStore;
                AppMeasurementServiceClient appMeasurementService = new AppMeasurementServiceClient(session);
                appMeasurementService.register();
                session.serviceClient = appMeasurementService;
                MeasurementUtils utils = session.utils;
                // Each component may be initialized only once; a second attempt throws
                // IllegalStateException. Each success adds one to the host's
                // initializedComponents, which is compared with componentCount below.
                if (utils.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                utils.onInitialize();
                ((Session) utils.host).initializedComponents.incrementAndGet();
                utils.initialized = true;
                PrimaryStore preferences = session.preferences;
                if (preferences.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                preferences.onInitialize();
                ((Session) preferences.host).initializedComponents.incrementAndGet();
                preferences.initialized = true;
                // The event tracker is created only after preferences are initialized.
                session.eventTracker = new EventTracker(session);
                AppInfo sessionAppInfo = session.appInfo;
                if (sessionAppInfo.initialized) {
                    throw new IllegalStateException("Can't initialize twice");
                }
                sessionAppInfo.onInitialize();
                ((Session) sessionAppInfo.host).initializedComponents.incrementAndGet();
                sessionAppInfo.initialized = true;

                MeasurementLog.Channel infoLog = session.getLogger().info;
                session.config.getVersion();
                infoLog.logWithValue(16250L, "App measurement is starting up, version");
                session.getLogger().info.log("To enable debug logging run: adb shell setprop log.tag.FA VERBOSE");
                appInfo.checkInitialized();
                String str = appInfo.packageName;
                // Debug-mode hints are logged only when no app id override is set. If the stored
                // debug app equals the package name, the log tells how to turn debug mode off.
                // Otherwise it prints the setprop command with the package name appended, or with
                // nothing appended when the package name is empty.
                if (TextUtils.isEmpty(session.appIdOverride)) {
                    BaseStore store = session.getBaseStore();
                    store.getClass();

                    boolean debugAppMatches = false;
                    if (!TextUtils.isEmpty(str)) {
                        String debugApp = store.getConfig()
                                .getDebugApp();
                        store.verifyState();
                        if (debugApp.equals(str)) {
                            debugAppMatches = true;
                        }
                    }

                    if (debugAppMatches) {
                        session.getLogger().info.log("Faster debug mode event logging enabled. To disable, run:\n  adb shell setprop debug.firebase.analytics.app .none.");
                    } else {
                        MeasurementLog.Channel infoLog2 = session.getLogger().info;
                        String valueOf2 = String.valueOf(str);
                        infoLog2.log(valueOf2.length() != 0 ? "To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app ".concat(valueOf2) : new String("To enable faster debug mode event logging run:\n  adb shell setprop debug.firebase.analytics.app "));
                    }
                }
                session.getLogger().debug.log("Debug-level message logging enabled");
                // A count mismatch is only logged as an error; startup continues and the session
                // is still marked initialized.
                if (session.componentCount != session.initializedComponents.get()) {
                    session.getLogger().error.logWithValues("Not all components initialized", session.componentCount, session.initializedComponents.get());
                }
                session.initialized = true;
                // session2 is the same target object; the steps from here on need an initialized
                // session.
                Session session2 = (Session) this.target;
                session2.getScheduler().checkOnWorkerThread();
                // A stored time of 0 means unset. First run is stamped with the current wall-clock
                // milliseconds, and first open with the session's creationTime, so later launches
                // keep the original values.
                if (session2.getPreferences().firstRunTime.get() == 0L) {
                    TimeTracker firstRunTime = session2.getPreferences().firstRunTime;
                    session2.clock.getClass();
                    firstRunTime.set(System.currentTimeMillis());
                }
                if (Long.valueOf(session2.getPreferences().firstOpenTime.get()).longValue() == 0L) {
                    session2.getLogger().verbose.logWithValue(session2.creationTime, "Persisting first open");
                    session2.getPreferences().firstOpenTime.set(session2.creationTime);
                }
                // When upload is impossible and collection is enabled, each missing permission is
                // logged, then receiver and service registration (only for non-instant,
                // non-package-side apps), and finally a general error. When collection is
                // disabled, nothing is logged. Both paths then skip to the flag writes at the end.
                if (!session2.isUploadPossible()) {
                    if (session2.isCollectionEnabled()) {
                        if (!session2.getBaseStore().hasPermission("android.permission.INTERNET")) {
                            session2.getLogger().error.log("App is missing INTERNET permission");
                        }
                        if (!session2.getBaseStore().hasPermission("android.permission.ACCESS_NETWORK_STATE")) {
                            session2.getLogger().error.log("App is missing ACCESS_NETWORK_STATE permission");
                        }
                        if (!SharedInstanceHolder.getInstance(session2.context)
                                .isInstantApp() && !session2.config.isPackageSide()) {
                            if (!MeasurementUtils.isReceiverEnabled(session2.context)) {
                                session2.getLogger().error.log("AppMeasurementReceiver not registered/enabled");
                            }
                            if (!MeasurementUtils.isServiceEnabled(session2.context)) {
                                session2.getLogger().error.log("AppMeasurementService not registered/enabled");
                            }
                        }
                        session2.getLogger().error.log("Uploading is not possible. App measurement disabled");
                    }
                } else {
                    AppInfo appInfo2 = session2.getAppInfo();
                    appInfo2.checkInitialized();
                    // Breaking out when both the GMP and AdMob ids are empty skips the change
                    // comparison and the write-back of the ids.
                    storeAppIds: {
                        // Skip the app id bookkeeping when neither id is configured
                        if (TextUtils.isEmpty(appInfo2.gmpAppId)) {
                            AppInfo appInfo3 = session2.getAppInfo();
                            appInfo3.checkInitialized();
                            if (TextUtils.isEmpty(appInfo3.admobAppId)) {
                                break storeAppIds;
                            }
                        }
                        session2.getBaseStore();
                        AppInfo o = session2.getAppInfo();
                        o.checkInitialized();

                        String str2 = o.gmpAppId;
                        PrimaryStore prefs = session2.getPreferences();
                        prefs.checkOnWorkerThread();
                        String string = prefs.getSharedPreferences()
                                .getString("gmp_app_id", null);
                        AppInfo o2 = session2.getAppInfo();
                        o2.checkInitialized();
                        String str3 = o2.admobAppId;
                        PrimaryStore prefs2 = session2.getPreferences();
                        prefs2.checkOnWorkerThread();
                        // appIdsChanged compares the current GMP and AdMob ids with the ones
                        // stored under gmp_app_id and admob_app_id. A change clears collection
                        // preferences, resets the local store and service connection, restamps
                        // first open with creationTime, and clears the stored value.
                        if (MeasurementUtils.appIdsChanged(str2, string, str3, prefs2.getSharedPreferences()
                                .getString("admob_app_id", null))) {
                            session2.getLogger().info.log("Rechecking which service to use due to a GMP App Id change");
                            PrimaryStore prefs3 = session2.getPreferences();
                            prefs3.checkOnWorkerThread();
                            prefs3.getLogger().verbose.log("Clearing collection preferences.");
                            boolean measurementEnabled;
                            // Both paths clear all preferences but carry measurement_enabled
                            // across. With the keep flag on, the value comes from
                            // getMeasurementEnabled and is restored when non-null. Without the
                            // flag, the value is read only if the key exists (default true) and
                            // restored only in that case.
                            if (prefs3.getConfig().isEnabled(null, AppContext.keepMeasurementEnabledFlag)) {
                                Boolean enabled = prefs3.getMeasurementEnabled();
                                SharedPreferences.Editor edit = prefs3.getSharedPreferences()
                                        .edit();
                                edit.clear();
                                edit.apply();
                                if (enabled != null) {
                                    measurementEnabled = enabled;
                                    prefs3.setMeasurementEnabled(measurementEnabled);
                                }
                            } else {
                                boolean contains = prefs3.getSharedPreferences()
                                        .contains("measurement_enabled");
                                if (contains) {
                                    prefs3.checkOnWorkerThread();
                                    measurementEnabled = prefs3.getSharedPreferences()
                                            .getBoolean("measurement_enabled", true);
                                } else {
                                    measurementEnabled = true;
                                }
                                SharedPreferences.Editor edit2 = prefs3.getSharedPreferences()
                                        .edit();
                                edit2.clear();
                                edit2.apply();
                                if (contains) {
                                    prefs3.setMeasurementEnabled(measurementEnabled);
                                }
                            }
                            Session.checkInitialized(session2.localStore);
                            session2.localStore.reset();
                            session2.serviceClient.disconnect();
                            session2.serviceClient.resetConnection();
                            session2.getPreferences().firstOpenTime.set(session2.creationTime);
                            session2.getPreferences().storedValue.set(null);

                        }
                        // The current ids are written back so the next launch compares against
                        // them.
                        PrimaryStore prefs4 = session2.getPreferences();
                        AppInfo o3 = session2.getAppInfo();
                        o3.checkInitialized();
                        String str4 = o3.gmpAppId;
                        prefs4.checkOnWorkerThread();
                        SharedPreferences.Editor edit3 = prefs4.getSharedPreferences()
                                .edit();
                        edit3.putString("gmp_app_id", str4);
                        edit3.apply();
                        PrimaryStore prefs5 = session2.getPreferences();
                        AppInfo o4 = session2.getAppInfo();
                        o4.checkInitialized();
                        String str5 = o4.admobAppId;
                        prefs5.checkOnWorkerThread();
                        SharedPreferences.Editor edit4 = prefs5.getSharedPreferences()
                                .edit();
                        edit4.putString("admob_app_id", str5);
                        edit4.apply();
                    }
                    MeasurementService measurementService = session2.getMeasurementService();
                    StringPreference storedValue = session2.getPreferences().storedValue;
                    // Load the stored value lazily on first access
                    if (!storedValue.loaded) {
                        storedValue.loaded = true;
                        storedValue.value = storedValue.owner.getSharedPreferences()
                                .getString(storedValue.key, null);
                    }
                    String str6 = storedValue.value;
                    // The stored value, which is null when its key is absent, is copied into the
                    // measurement service's reference.
                    measurementService.storedValueRef.set(str6);
                    AppInfo o5 = session2.getAppInfo();
                    o5.checkInitialized();
                    // When both ids are empty, the two persisted flags are stored and the method
                    // returns, skipping collection start and the consent reset.
                    if (TextUtils.isEmpty(o5.gmpAppId)) {
                        AppInfo o6 = session2.getAppInfo();
                        o6.checkInitialized();
                        if (TextUtils.isEmpty(o6.admobAppId)) {
                            session2.getPreferences().primaryFlagValue.set(session2.config.isEnabled(null, AppContext.primaryPersistedFlag));
                            session2.getPreferences().secondaryFlagValue.set(session2.config.isEnabled(null, AppContext.secondaryPersistedFlag));
                            return;
                        }
                    }
                    boolean c = session2.isCollectionEnabled();
                    // The deferred-collection preference is written only when neither preferences
                    // nor config already define it; for example, collection disabled stores
                    // deferred = true.
                    if (!session2.getPreferences().settings.contains("deferred_analytics_collection") && !session2.config.isDeferredCollectionConfigured()) {
                        session2.getPreferences().setDeferredAnalyticsCollection(!c);
                    }
                    if (c) {
                        session2.getMeasurementService().startCollection();
                    }
                    AppMeasurementService p = session2.getServiceClient();
                    AtomicReference atomicReference = new AtomicReference<>();
                    p.checkOnWorkerThread();
                    p.checkInitialized();
                    ConsentState consentState = p.buildConsentState(false);
                    // A consent state built with false is handed, with a fresh AtomicReference, to
                    // a ResetRunnable that the service client runs now or queues.
                    p.runOrQueue(new ResetRunnable(p, atomicReference, consentState, 1));
                }
                // Reached both from the upload-impossible branch and after the consent step;
                // stores the current config value of each persisted flag.
                session2.getPreferences().primaryFlagValue.set(session2.config.isEnabled(null, AppContext.primaryPersistedFlag));
                session2.getPreferences().secondaryFlagValue.set(session2.config.isEnabled(null, AppContext.secondaryPersistedFlag));
                return;
            }
            // Sends a conditional user property described by the bundle. The bundle must be
            // non-null, with a non-empty name and origin and a non-null value, or a Preconditions
            // check throws. The property is sent only when collection is enabled.
            case 3: {
                MeasurementService service = (MeasurementService) this.target;
                Bundle bundle = (Bundle) this.argument;
                service.checkOnWorkerThread();
                service.checkInitialized();
                Preconditions.checkNotNull(bundle);
                Preconditions.checkNotEmpty(bundle.getString("name"));
                Preconditions.checkNotEmpty(bundle.getString("origin"));
                Preconditions.checkNotNull(bundle.get("value"));
                if (((Session) service.host).isCollectionEnabled()) {
                    String string2 = bundle.getString("name");
                    long triggeredTimestamp = bundle.getLong("triggered_timestamp");
                    Object obj = bundle.get("value");
                    String string3 = bundle.getString("origin");
                    RecordType userProperty = new RecordType(string2, string3, triggeredTimestamp, obj);
                    RecordRef triggeredEvent;
                    RecordRef timedOutEvent;
                    RecordRef expiredEvent;
                    // An IllegalArgumentException from any of the three event builds drops the
                    // whole property without logging.
                    try {
                        triggeredEvent = service.getUtils()
                                .createEvent(bundle.getString("app_id"), bundle.getString("triggered_event_name"), bundle.getBundle("triggered_event_params"), bundle.getString("origin"), 0L);
                        timedOutEvent = service.getUtils()
                                .createEvent(bundle.getString("app_id"), bundle.getString("timed_out_event_name"), bundle.getBundle("timed_out_event_params"), bundle.getString("origin"), 0L);
                        expiredEvent = service.getUtils()
                                .createEvent(bundle.getString("app_id"), bundle.getString("expired_event_name"), bundle.getBundle("expired_event_params"), bundle.getString("origin"), 0L);
                    } catch (IllegalArgumentException ignored) {
                        return;
                    }
                    String string4 = bundle.getString("app_id");
                    String string5 = bundle.getString("origin");
                    long creationTimestamp = bundle.getLong("creation_timestamp");
                    String string6 = bundle.getString("trigger_event_name");
                    long triggerTimeout = bundle.getLong("trigger_timeout");
                    long timeToLive = bundle.getLong("time_to_live");
                    // The property record is created with its active flag false.
                    RecordInfo ih = new RecordInfo(string4, string5, userProperty, creationTimestamp, false, string6, timedOutEvent, triggerTimeout, triggeredEvent, timeToLive, expiredEvent);
                    service.getServiceClient()
                            .sendConditionalProperty(ih);
                } else {
                    service.getLogger().debug.log("Conditional property not sent since collection is disabled");
                }
                return;
            }
            // Holding the AtomicReference's monitor lets notify legally wake a thread waiting on
            // that same reference. Because notify is in finally, the waiter is woken even if the
            // lookup throws. The value is looked up for the app's package name.
            case 4:
                synchronized (((AtomicReference) this.argument)) {
                    try {
                        AtomicReference result = (AtomicReference) this.argument;
                        FeatureFlags config = ((MeasurementService) this.target).getConfig();
                        AppInfo appInfo = ((MeasurementService) this.target).getAppInfo();
                        appInfo.checkInitialized();
                        result.set(config.getValue(appInfo.packageName, AppContext.configValueFlag));
                    } finally {
                        ((AtomicReference) this.argument).notify();
                    }
                }
                return;
            // Under the connection's lock, the connecting flag is cleared first. If the client is
            // already connected, the new remote service is ignored. Otherwise the client stores
            // it, starts its idle timer and flushes queued calls.
            case 5:
                synchronized (((MeasurementServiceConnection) this.target)) {
                    ((MeasurementServiceConnection) this.target).connecting = false;
                    if (!((MeasurementServiceConnection) this.target).client.isConnected()) {
                        ((MeasurementServiceConnection) this.target).client.getLogger().debug.log("Connected to remote service");
                        AppMeasurementService client = ((MeasurementServiceConnection) this.target).client;
                        MeasurementClient remoteService = (MeasurementClient) this.argument;
                        client.checkOnWorkerThread();
                        Preconditions.checkNotNull(remoteService);
                        client.service = remoteService;
                        client.startIdleTimer();
                        client.flushPendingCalls();
                    }
                }
                return;
            // For a TaskExecutionException, its cause is set on the result task when the cause is
            // an Exception, and the wrapper itself otherwise; any other exception is set directly.
            // A null task fails with NullPointerException. A non-null task reports success,
            // failure and cancel back to target through the direct executor.
            case 6: {
                // Run the continuation and chain its resulting task back to this one
                TaskHandle next;
                try {
                    next = (TaskHandle) ((ContinuationTask) this.target).continuation.then((TaskHandle) this.argument);
                } catch (TaskExecutionException wrapped) {
                    if (wrapped.getCause() instanceof Exception) {
                        ((ContinuationTask) this.target).resultTask
                                .setException((Exception) wrapped.getCause());
                        return;
                    }
                    ((ContinuationTask) this.target).resultTask
                            .setException(wrapped);
                    return;
                } catch (Exception failure) {
                    ((ContinuationTask) this.target).resultTask
                            .setException(failure);
                    return;
                }
                if (next == null) {
                    ((ContinuationTask) this.target).onFailure(new NullPointerException("Continuation returned null"));
                } else {
                    DirectExecutor executor = MainExecutors.direct;
                    next.addOnSuccessListener(executor, (ContinuationTask) this.target);
                    next.addOnFailureListener(executor, (ContinuationTask) this.target);
                    next.addOnCanceledListener(executor, (ContinuationTask) this.target);
                }
                return;
            }
            // Every type outside 0 to 6 treats target as a WearableResponder and argument as the
            // event.
            default:
                ((WearableResponder) this.target).handler.handle((ClientEvent) this.argument);
                return;
        }
    }

    /**
     * Same as the general constructor with type 0, target = result and argument = client.
     */
    public TaskRunnable5(com.android.billingclient.api.a client, com.android.billingclient.api.c result) {
        this.type = 0;
        this.argument = client;
        this.target = result;
    }

    /**
     * Fixed at construction and read once per run to choose the case.
     */
    public final int type;
    public final Object target;
    public final Object argument;
}
