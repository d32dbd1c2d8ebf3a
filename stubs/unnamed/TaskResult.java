// Stand-in for Play services' Task: a result that completes once, with success and failure listeners run on executors.
// success/error are its forResult/forException.
package unnamed;

import java.util.concurrent.Executor;

public abstract class TaskResult<T> {
    public abstract boolean isComplete();
    public abstract boolean isSuccessful();
    public abstract boolean isCanceled();
    public abstract T getResult();
    public abstract Exception getException();
    public abstract TaskResult<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener);
    public abstract TaskResult<T> addOnFailureListener(Executor executor, OnFailureListener listener);
    /** addOnCompleteListener: the listener runs on the main thread once the task completes. */
    public abstract TaskResult<T> addCompletionListener(TaskListener<T> listener);
    public abstract <R> TaskResult<R> continueWith(Continuation<T, R> continuation);

    public static <T> TaskResult<T> success(T value) {
        TaskHandle<T> task = new TaskHandle<>();
        task.setResult(value);
        return task;
    }

    public static <T> TaskResult<T> error(Exception e) {
        TaskHandle<T> task = new TaskHandle<>();
        task.setException(e);
        return task;
    }
}
