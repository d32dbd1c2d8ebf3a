/*
 * Fetches the current FlagValues from FlagSource.SUPPLIER on every call and returns its
 * sessionValue, caching nothing here.
 */
package unnamed;

public final class SessionSupplier2 implements Supplier2 {
    public static final SessionSupplier2 INSTANCE = new SessionSupplier2();

    @Override // unnamed.Supplier2
    public final Object get() {
        FlagSetting setting = FlagContext.DEFAULT;
        return ((FlagValues) FlagSource.SUPPLIER.get()).sessionValue();
    }
}
