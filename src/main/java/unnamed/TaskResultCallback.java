/*
 * Bridges a status callback to a pending task. A result whose status passes h0() completes the
 * source with null, and any other result fails it with a FailedResult wrapping that status.
 */
package unnamed;

import com.google.android.gms.common.api.Status;

public final class TaskResultCallback
        extends LocationCallbackBase {

    public final CallbackChain completer;
    public final PendingTaskSource completionSource;

    public TaskResultCallback(PendingTaskSource<Void> taskCompletionSource, CallbackChain completer) {
        completionSource = taskCompletionSource;
        this.completer = completer;
    }

    @Override
    public final void onResult(final StatusResult result) {
        Status status = result.status;
        if (status.h0()) {
            completionSource.complete(null);
        } else {
            completionSource.fail(new FailedResult(status));
        }
    }

    @Override
    public final void onCancel() {
        // Cancellation leaves completionSource untouched; only completer.invokeAll() runs.
        completer.invokeAll();
    }
}
