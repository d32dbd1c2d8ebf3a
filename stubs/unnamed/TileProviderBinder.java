// Stand-in for Google Maps' ITileProviderDelegate binder interface.
package unnamed;

import android.os.IInterface;

public interface TileProviderBinder extends IInterface, TileProviderBridge {}
