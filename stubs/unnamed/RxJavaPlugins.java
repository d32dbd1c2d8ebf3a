// Stand-in for RxJava's RxJavaPlugins (undeliverable errors).
package unnamed;

public final class RxJavaPlugins {
    public static void onError(Throwable error) {
        ErrorHooks.onError(error);
    }
}
