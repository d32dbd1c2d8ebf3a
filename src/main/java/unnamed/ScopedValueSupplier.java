package unnamed;

public final class ScopedValueSupplier implements Supplier2 {
    /**
     * One shared instance. Each get asks the current source again and never caches the value.
     */
    public static final ScopedValueSupplier INSTANCE = new ScopedValueSupplier();

    public final Object get() {
        // reading the holder makes sure its class is initialized first
        ScopeHolder registry = AppContext.scopeHolder;
        return ((ScopedFlags.Values) ScopedFlags.source.get()).getValue();
    }
}
