/*
 * Shared Supplier2 instance whose get returns the client token from the MeasurementFlags object
 * held by VersionHolder.INSTANCE, fetched on each call.
 */
package unnamed;

public final class ClientTokenSupplier implements Supplier2 {

    @Override
    public final Object get() {
        final ContextState state = AppContext.instance;
        return ((MeasurementFlags) VersionHolder.INSTANCE.get()).getClientToken();
    }

    public ClientTokenSupplier() {
        super();
    }
    public static final ClientTokenSupplier INSTANCE;

    static {
        INSTANCE = new ClientTokenSupplier();
    }

}
