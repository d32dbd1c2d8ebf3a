/*
 * Shared Supplier whose get() returns what the SingletonFactory-wrapped DoubleCheckProvider around
 * a CachedValueFactory yields. INSTANCE is the common entry point.
 */
package unnamed;

public final class CachedValueProvider implements Supplier {
    public static CachedValueProvider INSTANCE = new CachedValueProvider();
    public final Supplier<CachedValue> provider = SingletonFactory.wrap(new DoubleCheckProvider<>(new CachedValueFactory()));

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
