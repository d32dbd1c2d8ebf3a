package unnamed;

import java.util.concurrent.Executor;

public final class ForwardingCompleteListener<TResult> implements TaskListener<TResult> {
    public final Executor executor;
    public OnCanceledListener callback;
    public final Object lock = new Object();

    public ForwardingCompleteListener(Executor executor, OnCanceledListener callback) {
        this.executor = executor;
        this.callback = callback;
    }

    /**
     * Only canceled tasks are forwarded. The lock guards just the null check, so the executor
     * dispatch runs outside it.
     */
    @Override
    public final void onComplete(TaskResult<TResult> task) {
        if (task.isCanceled()) {
            synchronized (this.lock) {
                if (this.callback == null) {
                    return;
                }
            }
            executor.execute(new DispatchRunnable(5, this, null));
        }
    }
}
