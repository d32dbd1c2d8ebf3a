/*
 * Supplies the second current session flag value by casting what CurrentSessionFlags2.SUPPLIER
 * returns and reading its value.
 */
package unnamed;

public final class CurrentSessionGetter2 implements Supplier2 {
   public static final CurrentSessionGetter2 INSTANCE = new CurrentSessionGetter2();
   @Override
   public final Object get() {
      ScopeHolder scopeHolder = AppContext.scopeHolder;

      return ((CurrentSessionFlagValues2) CurrentSessionFlags2.SUPPLIER.get()).getValue();
   }
}
