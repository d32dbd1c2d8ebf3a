// Stand-in for the Play services Messenger IPC request: its id, data and the task its reply completes.
package unnamed;

import android.os.Bundle;

public abstract class IpcRequest<T> {
    public final int requestId;
    public final Bundle data;
    public final TaskCompletionSource<T> completion = new TaskCompletionSource<>();

    public IpcRequest(int requestId, Bundle data) {
        this.requestId = requestId;
        this.data = data;
    }

    /** Called when the request is sent. */
    public abstract void onStarted();

    /** Completes the request with the reply's data. */
    public abstract void handleResult(Bundle reply);

    public final void fail(Exception e) {
        completion.setException(e);
    }

    @Override
    public String toString() {
        return "Request { what=" + requestId + " }";
    }
}
