/*
 * Passes a successful task on to the success listener through the given executor; failed tasks
 * produce no call.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskCompletionListener<TResult> implements TaskListener<TResult> {
    public final Executor executor;

    public final Object lock = new Object();
    public OnSuccessListener<? super TResult> listener;

    public TaskCompletionListener(Executor executor, OnSuccessListener<? super TResult> onSuccessListener) {
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    @Override
    public final void onComplete(TaskResult<TResult> task) {
        if (task.isSuccessful()) {
            // The null check runs under lock, but the dispatch is posted after the lock is
            // released; a null listener means nothing is posted.
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new DispatchRunnable(this, task, 3));
        }
    }
}
