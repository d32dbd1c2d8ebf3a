/*
 * Binder proxy for the device orientation listener, passing the remote IBinder, the interface
 * descriptor and 1 to BinderStub.
 */
package unnamed;

import android.os.IBinder;

public final class DeviceOrientationListenerStub extends BinderStub implements DeviceOrientationListener {

    public DeviceOrientationListenerStub(final IBinder binder) {
        super(binder, "com.google.android.gms.location.IDeviceOrientationListener", 1);
    }

}
