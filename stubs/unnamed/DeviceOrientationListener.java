// Stand-in for Play services' IDeviceOrientationListener binder interface.
package unnamed;

import android.os.IInterface;

public interface DeviceOrientationListener extends IInterface {}
