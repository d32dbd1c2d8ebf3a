// Stand-in for RxJava's Functions: the empty action and the default error consumers.
package unnamed;

public final class Callbacks {
    public static final ErrorHandler ON_ERROR = new ErrorHandler();
    public static final ErrorHandler ERROR_HANDLER = ON_ERROR;
    public static final NoAction EMPTY_ACTION = new NoAction();
    public static final ErrorConsumer defaultErrorHandler = new ErrorConsumer();

    /** An error nobody handles goes to the global handler. */
    public static final class ErrorHandler implements Consumer<Throwable> {
        @Override public void accept(Throwable error) { ErrorHooks.onError(error); }
    }

    public static final class ErrorConsumer implements Consumer<Throwable> {
        @Override public void accept(Throwable error) { ErrorHooks.onError(error); }
    }

    public static final class NoAction implements Action {
        @Override public void run() { }
    }
}
