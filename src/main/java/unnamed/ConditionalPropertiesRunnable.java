/*
 * Runs one of two conditional-property steps, chosen by which constructor built the object. Mode 0
 * checks the thread and the initialization state, reads the consent state and enqueues a fetcher.
 * Mode 1 calls the remote service directly and hands the resulting bundle list to the callback.
 * The fields are typed as Object or a base type and cast per mode, so payload, target and extra
 * must match the constructor that set mode.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertiesRunnable implements Runnable {
    public final Object payload;
    public final int mode;
    public final LazyInitializer target;
    public final String origin;
    public final String name;
    public final Object extra;

    /**
     * Mode 0 constructor: payload is the AtomicReference the fetcher fills, and extra is the
     * second string, passed on as the fetcher's third string.
     */
    public ConditionalPropertiesRunnable(MeasurementService measurementService,
                                         AtomicReference atomicReference, String str, String str2) {
        this.mode = 0;
        this.target = measurementService;
        this.payload = atomicReference;
        // Mode 0 never sets an origin, so the fetcher always receives null in that position.
        this.origin = null;
        this.name = str;
        this.extra = str2;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0 -> {
                MeasurementServiceClient client = ((Session) ((MeasurementService) this.target).session).getServiceClient();
                AtomicReference atomicReference = (AtomicReference) this.payload;
                String str = this.origin;
                String str2 = this.name;
                String str3 = (String) this.extra;
                // Both checks run before the consent state is read, so nothing is queued until
                // they have been done.
                client.checkThread();
                client.checkInitialized();
                ConsentState consentState = client.getConsentState(false);
                client.enqueue(new ConditionalPropertiesFetcher(client, atomicReference, str, str2, str3, consentState));
            }
            default -> {
                // Starts as an empty list so that every exit path, including the failures, gives
                // the callback a list rather than null.
                ArrayList<Bundle> bundles = new ArrayList<>();
                try {
                    MeasurementServiceProxy service = ((MeasurementServiceClient) this.target).service;
                    if (service == null) {
                        ((MeasurementServiceClient) this.target).getLogger().error.logPair("Failed to get conditional properties", this.origin, this.name);
                        // Returning here still runs the finally block, so the callback receives
                        // the empty list.
                        return;
                    } else {
                        // Service activity is recorded only after the remote result has been
                        // converted to bundles without an exception.
                        bundles = MeasurementUtils.toBundleList(service.getConditionalProperties(this.origin, this.name, (ConsentState) this.payload));
                        ((MeasurementServiceClient) this.target).recordServiceActivity();
                    }
                } catch (RemoteException e) {
                    ((MeasurementServiceClient) this.target).getLogger().error.logTriple("Failed to get conditional properties", this.origin, this.name, e);
                } finally {
                    ((MeasurementServiceClient) this.target).getUtils().sendBundles((BundleCallback) this.extra, bundles);
                }
            }
        }
    }

    /**
     * Mode 1 constructor: payload carries the consent state sent to the service, and extra is the
     * callback that receives the bundles.
     */
    public ConditionalPropertiesRunnable(MeasurementServiceClient measurementServiceClient,
                                         String str, String str2, ConsentState consentState, BundleCallback bundleCallback) {
        this.mode = 1;
        this.target = measurementServiceClient;
        this.origin = str;
        this.name = str2;
        this.payload = consentState;
        this.extra = bundleCallback;
    }
}
