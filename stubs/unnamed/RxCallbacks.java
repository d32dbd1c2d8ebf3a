// Stand-in for RxJava's Functions under another bundled name.
package unnamed;

public final class RxCallbacks {
    public static final ErrorCallback onError = new ErrorCallback();
    public static final NoOpAction onComplete = new NoOpAction();

    public static final class ErrorCallback implements Consumer<Throwable> {
        @Override public void accept(Throwable error) { ErrorHooks.onError(error); }
    }

    public static final class NoOpAction implements Action {
        @Override public void run() { }
    }
}
