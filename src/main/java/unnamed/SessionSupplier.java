package unnamed;

/**
 * Stateless, so the shared INSTANCE serves every caller.
 */
public final class SessionSupplier implements Supplier2 {
    public static final SessionSupplier INSTANCE = new SessionSupplier();

    @Override
    public final Object get() {
        // reading the field makes sure the flag class is loaded first
        FlagSource flags = FeatureFlags.source;
        return ((CacheFlags) CacheFlags.SUPPLIER.get()).getValue();
    }
}
