/*
 * Runnable whose run() picks one task by kind, casting payload and target to the types that kind
 * expects. The tasks are a billing error callback, install referrer reporting, a measurement
 * collection flag query, running a Callable into a TaskHandle, delivering wearable data and a
 * listener null check; any other kind times out a pending IPC request. The Binder constructor
 * stores the binder as target, and the Session constructor fixes kind 1.
 */
package unnamed;

import android.os.Binder;
import android.util.Log;

import com.google.android.gms.common.data.DataHolder;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.concurrent.Callable;

public final class TaskRunnable3 implements Runnable {
    public final int kind;
    public final Object payload;
    public final Object target;

    @Override
    public final void run() {
        switch (kind) {
            // Kind 0 logs a billing event built from 24, 8 and the fixed result in
            // com.android.billingclient.api.d.j, then reports that same result with null data to
            // the listener.
            case 0:
                final com.android.billingclient.api.a billingClient = (com.android.billingclient.api.a) payload;
                final BillingResultListener listener = (BillingResultListener) target;
                BillingLogger logger = billingClient.k;
                com.android.billingclient.api.c billingResult = com.android.billingclient.api.d.j;
                logger.log(BillingEvents.create(24, 8, billingResult));
                listener.onResult(billingResult, null);
                break;

            case 1: // Session
                final Session session = (Session) payload;
                final MeasurementLog logSink = (MeasurementLog) target;
                InstallReferrerReporter reporter = session.installReferrerReporter;
                // Without a reporter only a warning is logged; otherwise the reporter gets the
                // package name of its session's context.
                if (reporter == null) {
                    logSink.warning.log("Install Referrer Reporter is null");
                    break;
                }
                ((Session) reporter.session).getClass();
                reporter.report(((Session) reporter.session).context.getPackageName());
                break;

            case 2: // AppMeasurementDynamiteService
                final AppMeasurementDynamiteService appMeasurementDynamiteService = (AppMeasurementDynamiteService) target;
                BundleCallback callback = (BundleCallback) payload;
                MeasurementUtils utils = appMeasurementDynamiteService.a.getUtils();

                final Session service = appMeasurementDynamiteService.a;
                // A null collectionEnabled counts as false, which avoids a NullPointerException
                // from unboxing.
                boolean enabled = service.collectionEnabled != null && service.collectionEnabled;

                utils.returnBoolean(callback, enabled);
                break;

            case 3: // TaskHandle
                // Exceptions go to the handle unchanged, while Errors and other throwables are
                // wrapped in RuntimeException, so the handle only receives Exceptions.
                try {
                    ((TaskHandle) payload).setResult(((Callable) target).call());
                } catch (Exception e) {
                    ((TaskHandle) payload).setException(e);
                } catch (Throwable e) {
                    ((TaskHandle) payload).setException(new RuntimeException(e));
                }
                break;

            case 4: // WearableResponder
                final DataHolder dataHolder = (DataHolder) payload;
                final WearableResponder wearableResponder = (WearableResponder) target;
                StatusResult3 buffer = new StatusResult3(dataHolder);
                // The buffer is released in finally whether or not the listener throws, and the
                // break inside try runs that finally first.
                try {
                    wearableResponder.listener.onDataChanged(buffer);
                    break;
                } finally {
                    buffer.release();
                }

            // Kind 5 only calls getClass() on the listener, which throws NullPointerException if
            // it is null.
            case 5: // WearableResponder
                ((WearableResponder) target).listener.getClass();
                break;

            // Задача отработала долго, ошибка на колбек
            default:
                // Timeout path: under the connection's lock, a request still pending under its id
                // is removed, failed with IpcException code 3 and marked finished; if it is no
                // longer pending, nothing happens.
                IpcConnection connection = (IpcConnection) payload;
                IpcRequest request = (IpcRequest) target;

                int what = request.requestId;
                synchronized (connection) {
                    IpcRequest pending = connection.pendingRequests.get(what);
                    if (pending != null) {
                        Log.w(
                                "MessengerIpcClient",
                                new StringBuilder(31)
                                        .append("Timing out request: ")
                                        .append(what)
                                        .toString());

                        connection.pendingRequests.remove(what);
                        pending.fail(
                                new IpcException(
                                        3,
                                        "Timed out waiting for response"));

                        connection.onRequestFinished();
                    }
                }
                break;
        }
    }

    public TaskRunnable3(int kind, Object payload, Object target) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    /**
     * Binder variant: the binder becomes target, and kind is passed last.
     */
    public TaskRunnable3(Binder binder, Object payload, int kind) {
        this.kind = kind;
        target = binder;
        this.payload = payload;
    }

    public TaskRunnable3(Session session, MeasurementLog logSink) {
        this.kind = 1;
        this.payload = session;
        this.target = logSink;
    }
}
