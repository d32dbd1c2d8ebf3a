/*
 * Supplies the current engine configuration value, read through EngineConfigFlags.supplier, as one
 * shared Supplier2 instance.
 */
package unnamed;

public final class EngineConfigProvider implements Supplier2 {
    public static final EngineConfigProvider INSTANCE = new EngineConfigProvider();

    @Override
    public final Object get() {
        FlagContext flagContext = FlagRegistry.instance;
        return ((EngineConfig) EngineConfigFlags.supplier.get()).value();
    }
}
