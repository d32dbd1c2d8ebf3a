// Stand-in for a Play services client with a remote service interface (none is bound on this machine).
package unnamed;

import android.os.IInterface;

public interface RemoteClient {
    IInterface getService();
}
