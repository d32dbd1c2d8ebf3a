/*
 * A Runnable that fetches user properties for one property name and origin from the measurement
 * client and delivers them as a Bundle to resultReceiver. The finally block delivers on every
 * path: an empty Bundle when the client is null or the remote call throws, otherwise the converted
 * result. recordSuccess runs only after a fetch succeeds.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class UserPropertiesFetchTask implements Runnable {

    public final AppMeasurementService appService;

    public final String propertyName;

    public final String origin;

    public final boolean includeInternal;

    public final ConsentState resultFilter;

    public final BundleCallback resultReceiver;

    public UserPropertiesFetchTask(AppMeasurementService appService, String propertyName, String origin, boolean includeInternal, ConsentState resultFilter, BundleCallback resultReceiver) {
        this.appService = appService;
        this.propertyName = propertyName;
        this.origin = origin;
        this.includeInternal = includeInternal;
        this.resultFilter = resultFilter;
        this.resultReceiver = resultReceiver;
    }

    @Override
    public final void run() {
        Bundle out;
        out = new Bundle();

        try {
            MeasurementClient application = this.appService.serviceClient;
            if (application == null) {
                // With no client, the failure is logged with the property name and origin, and the
                // empty Bundle is still delivered below.
                this.appService.getLogger().errorLog.log("Failed to get user properties", propertyName, origin);
            } else {
                out = BundleConverter.toBundle(application.getUserProperties(propertyName, origin, includeInternal, resultFilter));
                this.appService.recordSuccess();
            }
        } catch (RemoteException exception) {
            this.appService.getLogger().errorLog.log("Failed to get user properties", propertyName, exception);
        } finally {
            this.appService.getUtils().deliverBundle(resultReceiver, out);
        }
    }
}
