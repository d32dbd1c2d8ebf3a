// Stand-in for Play services' Messenger IPC connection: the requests waiting for a reply, by id; once none is left it
// is idle (nothing is bound on this machine).
package unnamed;

import android.util.SparseArray;

public final class IpcConnection {
    public final SparseArray<IpcRequest<?>> pendingRequests = new SparseArray<>();
    public boolean idle;

    /** Called after a request is answered or failed. */
    public synchronized void onRequestFinished() {
        idle = pendingRequests.size() == 0;
    }
}
