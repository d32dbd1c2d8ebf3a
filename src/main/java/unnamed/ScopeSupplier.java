/*
 * Shared supplier that returns the value of the ScopeFlags object currently given by
 * ScopeFlagsProvider.
 */
package unnamed;

public final class ScopeSupplier implements Supplier2 {
    public static final ScopeSupplier INSTANCE = new ScopeSupplier();

    @Override
    public final Object get() {
        ScopeHolder scopeHolder = AppContext.scope;
        return ((ScopeFlags) ScopeFlagsProvider.supplier.get()).value();
    }
}
