/*
 * Process-wide supplier of a SessionHandle built from a SessionHandleFactory wrapped in
 * InstanceSupplier and passed through SupplierUtils.memoize; get simply delegates to that
 * supplier.
 */
package unnamed;

public final class SingletonSupplier implements Supplier {

    public final Supplier<SessionHandle> supplier;

    public SingletonSupplier() {
        this.supplier = SupplierUtils.memoize(new InstanceSupplier<>(new SessionHandleFactory()));
    }

    @Override
    public final Object get() {
        final Supplier<SessionHandle> supplier = this.supplier;
        return supplier.get();
    }

    public static SingletonSupplier INSTANCE;

    static {
        SingletonSupplier.INSTANCE = new SingletonSupplier();
    }

}
