// Stand-in for Play services' ILocationCallback binder interface (as its proxy implements it).
package unnamed;

import android.os.IInterface;

public interface LocationCallbackInterface extends IInterface {}
