/*
 * Exposes a static shared instance whose get delegates to a provider chain built at construction
 * and casts the result to ProviderResult.
 */
package unnamed;

public final class SharedSupplier implements Supplier  {

    public final Supplier<ProviderResult> provider = BillingEventFactory.memoize(new DoubleCheckProvider(new ProviderModule()));

    public static SharedSupplier instance = new SharedSupplier();

    @Override
    public final Object get() {
       return(ProviderResult) provider.get();
    }
}
