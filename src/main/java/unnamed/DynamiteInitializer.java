/*
 * Connects to the measurement service shipped as a dynamite module and initializes it when this
 * callback runs. It prepares the host, loads the module, turns its binder into a SavedStateManager
 * and stores that on the host. It then compares the local and remote module versions to build
 * InitParams, which it passes to initialize with the wrapped context and the callback's timestamp.
 * Module loading errors and RemoteExceptions go to the host's reportError; a null manager only
 * logs a warning and stops.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.dynamite.DynamiteModule;

import java.util.ArrayList;

public final class DynamiteInitializer extends SavedStateHost.SaveStateCallback {

    public final SavedStateHost service;
    public final Context context;
    public final Bundle params;

    @Override
    public final void run() {
        try {
            new ArrayList<>();
            SavedStateHost.prepare(this.context);
            final boolean preferHighest = SavedStateHost.preferHighestVersion;
            SavedStateManager manager;
            try {
                manager = SavedStateManagerStub.asInterface(DynamiteModule.c(this.context, preferHighest ? DynamiteModule.e : DynamiteModule.c, "com.google.android.gms.measurement.dynamite")
                        .b("com.google.android.gms.measurement.internal.AppMeasurementDynamiteService"));
            }
            catch (DynamiteModule.a loadingException) {
                this.service.reportError(loadingException, true, false);
                // A loading failure leaves manager null, so the null check below handles it like
                // any failed connection.
                manager = null;
            }
            // The manager is stored on the host even when it is null.
            this.service.manager = manager;
            if (this.service.manager == null) {
                Log.w("FA", "Failed to connect to measurement client.");
                return;
            }
            final int localVersion = DynamiteModule.a(this.context, "com.google.android.gms.measurement.dynamite");
            final int remoteVersion = DynamiteModule.d(this.context, "com.google.android.gms.measurement.dynamite", false);
            boolean preferLocal = false;
            int moduleVersion = 0;
            // When preferHighest is set, the larger version is used, and local is preferred only
            // when it is strictly newer; e.g. local 12 and remote 10 give version 12 with
            // preferLocal true. Otherwise any local module wins: local 0 and remote 10 give
            // version 10 with preferLocal false.
            if (preferHighest) {
                if (remoteVersion < localVersion) {
                    preferLocal = true;
                }
                moduleVersion = Math.max(localVersion, remoteVersion);
            }
            else {
                preferLocal = (localVersion > 0);
                if (localVersion > 0) {
                    moduleVersion = localVersion;
                }
                else {
                    moduleVersion = remoteVersion;
                }
            }
            // The bundle given at construction is forwarded as the last InitParams argument.
            final InitParams initParams = new InitParams(16250L, moduleVersion, preferLocal, null, null, null, this.params);
            this.service.manager.initialize(new StateBundleWrapper<Object>(this.context), initParams, this.timestamp);
        }
        catch (RemoteException ex) {
            this.service.reportError(ex, true, false);
        }
    }

    public DynamiteInitializer(final SavedStateHost service, final Context context, final Bundle params) {
        // SaveStateCallback is an inner class of SavedStateHost, so the service is passed as the
        // enclosing instance.
        service.super(true);
        this.service = service;
        this.context = context;
        this.params = params;
    }
}
