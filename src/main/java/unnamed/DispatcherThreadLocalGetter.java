/*
 * Supplies the dispatcher thread-local flag value by casting what
 * DispatcherThreadLocalFlags.SUPPLIER returns and reading its value.
 */
package unnamed;

public final class DispatcherThreadLocalGetter implements Supplier2 {
   public static final DispatcherThreadLocalGetter INSTANCE = new DispatcherThreadLocalGetter();
   @Override
   public final Object get() {
      ScopeHolder scopeHolder = AppContext.scopeHolder;

      return ((DispatcherThreadLocalFlagValues) DispatcherThreadLocalFlags.SUPPLIER.get()).getValue();
   }
}
