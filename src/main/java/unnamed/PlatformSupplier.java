/*
 * Singleton Supplier2 whose get unwraps the ProviderResult produced by the shared SharedSupplier
 * instance and returns the value inside it.
 */
package unnamed;

public final class PlatformSupplier implements Supplier2 {
   public static final PlatformSupplier instance = new PlatformSupplier();

   @Override
   public final Object get() {
      ScopeHolder scopeHolder = AppContext.scopeHolder;
      return ((ProviderResult)SharedSupplier.instance.get()).getValue();
   }
}
