/*
 * Shared supplier whose get returns the value of the flag source obtained from FlagSourceProvider.
 */
package unnamed;

public final class ClientSupplier implements Supplier2 {
    public static final ClientSupplier instance = new ClientSupplier();

    @Override
    public final Object get() {
        ScopeHolder setProducer = AppContext.scopeHolder;
        return ((FlagSource) FlagSourceProvider.INSTANCE.get()).value();
    }
}
