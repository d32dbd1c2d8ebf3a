/*
 * A singleton supplier that fetches the SecondValueSource from its holder on each get and returns
 * that source's value.
 */
package unnamed;

public final class SecondSupplier implements Supplier2 {
    public static final SecondSupplier INSTANCE = new SecondSupplier();

    @Override
    public final Object get() {
        ScopeHolder scopeHolder = AppContext.scopeHolder;
        SecondValueSource secondSource = (SecondValueSource) SecondValueSourceHolder.INSTANCE.get();
        return secondSource.value();
    }
}
