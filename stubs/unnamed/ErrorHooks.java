// Stand-in for RxJava's RxJavaPlugins.onError: an error nobody can receive is printed.
package unnamed;

public final class ErrorHooks {
    public static void onError(Throwable error) {
        if (error == null) error = new NullPointerException("onError called with null");
        error.printStackTrace();
    }
}
