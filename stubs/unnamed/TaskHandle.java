// Stand-in for Play services' Task implementation: lock, completed, result, exception and canceled hold its state,
// dispatcher the listeners it runs once complete.
package unnamed;

import java.util.concurrent.Executor;

public class TaskHandle<T> extends TaskResult<T> {
    public final Object lock = new Object();
    public final TaskListenerQueue<T> dispatcher = new TaskListenerQueue<>();
    public boolean completed, canceled;
    public T result;
    public Exception exception;

    public boolean isComplete() { synchronized (lock) { return completed; } }
    public boolean isCanceled() { return canceled; }
    public boolean isSuccessful() { synchronized (lock) { return completed && !canceled && exception == null; } }

    public T getResult() {
        synchronized (lock) {
            Checks.checkState("Task is not yet complete", completed);
            if (canceled) throw new java.util.concurrent.CancellationException("Task is already canceled.");
            if (exception != null) throw new RuntimeException(exception);
            return result;
        }
    }

    public Exception getException() { synchronized (lock) { return exception; } }

    public TaskResult<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        dispatcher.add(task -> { if (task.isSuccessful()) executor.execute(() -> listener.onSuccess(task.getResult())); }, this);
        return this;
    }

    public TaskResult<T> addOnFailureListener(Executor executor, OnFailureListener listener) {
        dispatcher.add(task -> { if (!task.isSuccessful() && !task.isCanceled()) executor.execute(() -> listener.onFailure(task.getException())); }, this);
        return this;
    }

    public TaskResult<T> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        dispatcher.add(task -> { if (task.isCanceled()) executor.execute(listener::onCanceled); }, this);
        return this;
    }

    public TaskResult<T> addCompletionListener(TaskListener<T> listener) {
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        dispatcher.add(task -> main.post(() -> listener.onComplete(task)), this);
        return this;
    }

    public <R> TaskResult<R> continueWith(Continuation<T, R> continuation) {
        TaskHandle<R> next = new TaskHandle<>();
        dispatcher.add(task -> {
            try {
                next.setResult(continuation.c(task));
            } catch (Exception e) {
                next.setException(e);
            }
        }, this);
        return next;
    }

    public final boolean trySetResult(T value) {
        synchronized (lock) {
            if (completed) return false;
            completed = true;
            result = value;
        }
        dispatcher.dispatch(this);
        return true;
    }

    public final boolean trySetException(Exception e) {
        Checks.checkNotNullWithMessage(e, "Exception must not be null");
        synchronized (lock) {
            if (completed) return false;
            completed = true;
            exception = e;
        }
        dispatcher.dispatch(this);
        return true;
    }

    public final void setResult(T value) {
        if (!trySetResult(value)) throw new IllegalStateException("Task is already complete");
    }

    public final void setException(Exception e) {
        if (!trySetException(e)) throw new IllegalStateException("Task is already complete");
    }

    public final boolean setCanceled() {
        synchronized (lock) {
            if (completed) return false;
            completed = true;
            canceled = true;
        }
        dispatcher.dispatch(this);
        return true;
    }
}
