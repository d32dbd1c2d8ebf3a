/*
 * Shared Supplier2 instance whose get returns the session token from the MeasurementFlags object
 * held by VersionHolder.INSTANCE, fetched on each call.
 */
package unnamed;

public final class SessionTokenSupplier implements Supplier2 {

    @Override
    public final Object get() {
        final ContextState state = AppContext.instance;
        return ((MeasurementFlags) VersionHolder.INSTANCE.get()).getSessionToken();
    }

    public SessionTokenSupplier() {
        super();
    }

    public static final SessionTokenSupplier INSTANCE;

    static {
        INSTANCE = new SessionTokenSupplier();
    }

}
