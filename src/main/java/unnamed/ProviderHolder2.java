/*
 * Supplier whose get delegates to a provider built from ProvidedValueFactory and wrapped in
 * DoubleCheckProvider and SingletonFactory.memoize; INSTANCE is a shared static.
 */
package unnamed;

public final class ProviderHolder2 implements Supplier {
    public static ProviderHolder2 INSTANCE = new ProviderHolder2();
    public final Supplier<ProvidedValue> provider;

    public ProviderHolder2() {
        this.provider = SingletonFactory.memoize(new DoubleCheckProvider(new ProvidedValueFactory()));
    }

    @Override
    public final Object get() {
        return provider.get();
    }
}
