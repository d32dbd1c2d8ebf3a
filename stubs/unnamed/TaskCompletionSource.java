// Stand-in for Play services' TaskCompletionSource: completes its task (handle) from outside.
// setError, fail and complete are the code's other names for setException and setResult.
package unnamed;

public class TaskCompletionSource<T> {
    public final TaskHandle<T> handle = new TaskHandle<>();

    public final void setResult(T value) { handle.setResult(value); }
    public final void complete(T value) { handle.setResult(value); }
    public final boolean trySetResult(T value) { return handle.trySetResult(value); }
    public final void setException(Exception e) { handle.setException(e); }
    public final void setError(Exception e) { handle.setException(e); }
    public final void fail(Exception e) { handle.setException(e); }
    public final boolean trySetException(Exception e) { return handle.trySetException(e); }
}
