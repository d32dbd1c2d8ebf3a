// Stand-in for Play services' ConnectionCallbacks as a service client takes them.
package unnamed;

import android.os.Bundle;

public interface ConnectionCallback {
    default void onConnected(Bundle hint) {}
    default void onConnectionSuspended(int cause) {}
}
