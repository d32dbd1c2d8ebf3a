// Stand-in for Play services' IObjectWrapper as ICertData returns it.
package unnamed;

import android.os.IInterface;

public interface RemoteObject extends IInterface {}
