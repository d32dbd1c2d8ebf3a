// Stand-in for RxJava's Functions under another bundled name.
package unnamed;

public final class NoOps {
    public static final Consumer<Object> EMPTY_CONSUMER = value -> { };
    public static final Consumer<Throwable> ERROR_HANDLER = ErrorHooks::onError;
    public static final Action EMPTY_ACTION = () -> { };
}
