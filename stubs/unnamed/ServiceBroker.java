// Stand-in for Play services' IGmsServiceBroker binder interface.
package unnamed;

import android.os.IInterface;

public interface ServiceBroker extends IInterface {
    void requestService(BrokerCallbacks callbacks, ServiceRequest request);
}
