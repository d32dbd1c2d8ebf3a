/*
 * Runnable that fetches conditional properties from the measurement service and publishes them
 * through a shared AtomicReference, which also serves as the lock. The reference gets either the
 * service's result or an empty list when no service is bound or the remote call fails. Setting the
 * value and notifying both happen while the reference's lock is held, so a thread waiting on that
 * reference wakes with a value in place.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertiesFetcher implements Runnable {
    public final AtomicReference result;
    public final ConsentState params;
	public final AppMeasurementService measurementService;
	public final String origin;
    public final String name;
    public final String appId;


    public ConditionalPropertiesFetcher(AppMeasurementService service, AtomicReference result, String origin, String name, String appId, ConsentState params) {
        measurementService = service;
		
		this.result = result;
        this.origin = origin;
		this.name = name;
        this.appId = appId;
		this.params = params;
    }

    @Override
    public final void run() {
        // notify needs the caller to own the reference's monitor; without this block it would
        // throw IllegalMonitorStateException.
        synchronized (result) {
            try {
                MeasurementServiceApi service = measurementService.service;
                if (service == null) {
                    measurementService.getLog().error.log("Failed to get conditional properties", MeasurementLog.safeId(origin), name, appId);
                    result.set(Collections.emptyList());
                } else {
                    // An empty or null origin picks the lookup that takes params. Otherwise the
                    // origin-specific lookup runs, and params goes unused.
                    if (TextUtils.isEmpty(origin)) {
                        result.set(service.getConditionalProperties(name, appId, params));
                    } else {
                        result.set(service.getConditionalPropertiesFor(origin, name, appId));
                    }
                    
					// The idle timer is reset only after a lookup returns without an exception.
					measurementService.resetIdleTimer();
                }
            } catch (RemoteException re) {
                measurementService.getLog().error.log("Failed to get conditional properties", MeasurementLog.safeId(origin), name, re);
                result.set(Collections.emptyList());
            } finally {
                // notify runs even if some other exception escapes, and in that case the reference
                // keeps whatever value it held before.
                result.notify();
            }
        }
    }
}
