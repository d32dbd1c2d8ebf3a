/*
 * Supplies the value read from the current session's stage, cast to int and returned boxed as an
 * Integer.
 */
package unnamed;

final class BoxedIntSupplier implements Supplier2 {
    public static final BoxedIntSupplier INSTANCE = new BoxedIntSupplier();

    @Override
    public final Object get() {
        ScopeHolder scopeHolder = AppContext.scopeHolder;
        return (int) ((StageHolder) SessionHolder.session.get()).readValue();
    }
}
