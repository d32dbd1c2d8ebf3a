/*
 * Singleton supplier whose get fetches the active-session source from the platform components
 * holder and returns that source's current session.
 */
package unnamed;

public final class ActiveSessionSupplier implements Supplier2 {
    public static final ActiveSessionSupplier instance;

    @Override
    public final Object get() {
        final FlagDefaults defaults = FlagRegistry.defaults;
        return ((ActiveSessionSource) KodeinAwarePlatformComponentsImpl.ACTIVE_SESSION.get()).activeSession();
    }

    static {
        instance = new ActiveSessionSupplier();
    }
}
