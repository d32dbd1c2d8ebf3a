/*
 * Links a finished task to a continuation and a completion handle. onComplete hands the task to
 * the executor inside a TaskRunnable4 together with this forwarder. The success, cancel and
 * failure callbacks each pass straight to completionSource as its result, cancellation or
 * exception.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskCompletionForwarder<TResult, TContinuationResult> implements OnSuccessListener<TContinuationResult>, OnCanceledListener, OnFailureListener, ForwardingListener {

    public final Executor executor;
    public final ContinuationFunction continuation;
    public final TaskHandle<TContinuationResult> completionSource;

    @Override
    public final void onComplete(final TaskResult task) {
        // The task is not inspected here; all handling happens inside the runnable that the
        // executor runs.
        this.executor.execute(new TaskRunnable4(4, this, task));
    }

    @Override
    public final void onSuccess(final TContinuationResult result) {
        this.completionSource.setResult(result);
    }

    @Override
    public final void onCanceled() {
        this.completionSource.setCanceled();
    }

    @Override
    public final void onFailure(final Exception ex) {
        this.completionSource.setException(ex);
    }

    public TaskCompletionForwarder(final Executor executor, final ContinuationFunction continuation, final TaskHandle<TContinuationResult> completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

}
