/*
 * Fetches the current FlagValues from FlagSource.SUPPLIER on every call and returns its
 * storageValue, caching nothing here.
 */
package unnamed;

public final class StorageSupplier implements Supplier2 {
    public static final StorageSupplier INSTANCE = new StorageSupplier();

    @Override // unnamed.Supplier2
    public final Object get() {
        FlagSetting setting = FlagContext.DEFAULT;
        return ((FlagValues) FlagSource.SUPPLIER.get()).storageValue();
    }
}
