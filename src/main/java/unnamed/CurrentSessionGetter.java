/*
 * Supplies the current session flag value by casting what CurrentSessionFlags.SUPPLIER returns and
 * reading its value.
 */
package unnamed;

public final class CurrentSessionGetter implements Supplier2 {
   public static final CurrentSessionGetter INSTANCE = new CurrentSessionGetter();
   @Override
   public final Object get() {
      ScopeHolder scopeHolder = AppContext.scopeHolder;

      return ((CurrentSessionFlagValues) CurrentSessionFlags.SUPPLIER.get()).getValue();
   }
}
