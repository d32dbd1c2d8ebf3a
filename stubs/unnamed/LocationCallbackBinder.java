// Stand-in for Play services' ILocationCallback interface.
package unnamed;

import android.os.IInterface;

public interface LocationCallbackBinder extends IInterface {}
