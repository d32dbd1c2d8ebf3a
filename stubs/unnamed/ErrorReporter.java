// Stand-in for RxJava's RxJavaPlugins.onError under another bundled name.
package unnamed;

public final class ErrorReporter {
    public static void report(Throwable error) {
        ErrorHooks.onError(error);
    }
}
