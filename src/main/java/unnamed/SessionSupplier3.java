/*
 * Each call returns value() of the flag values supplied by SessionFlags.SUPPLIER.
 */
package unnamed;

public final class SessionSupplier3 implements Supplier2 {
    public static final SessionSupplier3 INSTANCE = new SessionSupplier3();

    @Override
    public final Object get() {
        return ((SessionFlagValues) SessionFlags.SUPPLIER.get()).value();
    }
}
