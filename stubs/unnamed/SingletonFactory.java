// Stand-in for the measurement SDK's supplier helpers: memoize / wrap give a supplier that asks its source once.
package unnamed;

public final class SingletonFactory {
    public static <T> Supplier<T> memoize(Supplier<T> source) {
        return new MemoizedSupplier<>(source);
    }

    public static <T> Supplier<T> wrap(Supplier<T> source) {
        return memoize(source);
    }
}
