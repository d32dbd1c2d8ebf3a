/*
 * Shared supplier whose get returns the SessionHelper version from SessionHolder's supplier, cast
 * to int and then boxed.
 */
package unnamed;

public final class VersionSupplier implements Supplier2 {

    public static final VersionSupplier INSTANCE = new VersionSupplier();

    @Override
    public final Object get() {
        ScopeHolder scopeHolder = AppContext.scopeHolder;
        return (int) ((SessionHelper) SessionHolder.supplier.get()).getVersion();
    }
}
