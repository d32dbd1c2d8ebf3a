package unnamed;

/**
 * Stateless, so the shared INSTANCE serves every caller.
 */
public final class DeviceSupplier implements Supplier2 {
    public static final DeviceSupplier INSTANCE = new DeviceSupplier();

    @Override
    public final Object get() {
        // reading the field makes sure the flag class is loaded first
        FlagSource flags = FeatureFlags.source;
        return ((SessionFlags) SessionHolder.instance.get()).getSession();
    }
}
