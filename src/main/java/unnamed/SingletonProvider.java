/*
 * Exposes one shared instance whose get returns what a ConfigSource-backed double-check provider,
 * wrapped by BillingEventFactory.memoize, supplies.
 */
package unnamed;

public final class SingletonProvider implements Supplier {
    public static SingletonProvider INSTANCE = new SingletonProvider();
    public final Supplier<ConfigValues> provider;

    public SingletonProvider() {
        this.provider = BillingEventFactory.memoize(new DoubleCheckProvider<>(new ConfigSource()));
    }

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
