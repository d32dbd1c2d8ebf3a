/*
 * Each call returns value() of the flag values supplied by ConfigFlags.SUPPLIER.
 */
package unnamed;

public final class ThreadLocalSupplier implements Supplier2 {
    public static final ThreadLocalSupplier INSTANCE = new ThreadLocalSupplier();

    @Override
    public final Object get() {
        return ((ConfigFlagValues) ConfigFlags.SUPPLIER.get()).value();
    }
}
