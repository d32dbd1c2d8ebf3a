/*
 * Shared supplier that returns, on each call, the value of the ServiceFlags object currently given
 * by ServiceFlagsProvider.
 */
package unnamed;

public final class ServiceFlagSupplier implements Supplier2 {
    public static final ServiceFlagSupplier INSTANCE = new ServiceFlagSupplier();

    @Override
    public final Object get() {
        ScopeHolder scopeHolder = AppContext.scope;
        return ((ServiceFlags) ServiceFlagsProvider.supplier.get()).value();
    }
}
