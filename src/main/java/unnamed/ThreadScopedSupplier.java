/*
 * Singleton Supplier2 whose get() takes a ConditionChecker from CheckerRegistry.supplier and
 * returns its check() result.
 */
package unnamed;

public final class ThreadScopedSupplier implements Supplier2 {
    public static final ThreadScopedSupplier INSTANCE = new ThreadScopedSupplier();

    @Override
    public final Object get() {
        return ((ConditionChecker) CheckerRegistry.supplier.get()).check();
    }
}
