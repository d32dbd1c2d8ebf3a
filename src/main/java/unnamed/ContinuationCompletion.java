/*
 * Links a finished task to its continuation: onComplete does not run the continuation itself but
 * hands the stored executor a QuerySkuTask built from this listener, the completed task and the
 * code 3.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ContinuationCompletion<TResult, TContinuationResult> implements TaskListener<TResult> {
    public final Executor executor;

    public final Continuation<TResult, TContinuationResult> continuation;

    public final TaskHandle<TContinuationResult> nextTask;

    public ContinuationCompletion(Executor executor, Continuation<TResult, TContinuationResult> continuation, TaskHandle<TContinuationResult> nextTask) {
        this.executor = executor;
        this.continuation = continuation;
        this.nextTask = nextTask;
    }

    @Override
    public final void onComplete(TaskResult<TResult> task) {
        executor.execute(new QuerySkuTask(this, task, 3));
    }
}
