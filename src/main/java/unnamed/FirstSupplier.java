/*
 * A singleton supplier that fetches the FirstValueSource from its holder on each get and returns
 * that source's value.
 */
package unnamed;

public final class FirstSupplier implements Supplier2 {
    public static final FirstSupplier INSTANCE = new FirstSupplier();

    @Override
    public final Object get() {
        ScopeHolder scopeHolder = AppContext.scopeHolder;
        FirstValueSource firstSource = (FirstValueSource) FirstValueSourceHolder.INSTANCE.get();
        return firstSource.value();
    }
}
