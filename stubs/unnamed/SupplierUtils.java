// Stand-in for the measurement SDK's supplier helper: memoize gives a supplier that asks its source once.
package unnamed;

public final class SupplierUtils {
    public static <T> Supplier<T> memoize(Supplier<T> source) {
        return SingletonFactory.memoize(source);
    }
}
