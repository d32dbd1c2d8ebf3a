/*
 * Returns, on every get call, the session of the SessionHolder that SingletonProvider currently
 * supplies.
 */
package unnamed;

public final class CurrentSessionSupplier implements Supplier2 {
    public static final CurrentSessionSupplier INSTANCE = new CurrentSessionSupplier();

    @Override
    public final Object get() {
        return ((SessionHolder) SingletonProvider.INSTANCE.get()).getSession();
    }
}
