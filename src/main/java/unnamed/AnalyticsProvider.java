/*
 * Supplies the current analytics configuration value, read through AnalyticsFlags.supplier, as one
 * shared Supplier2 instance.
 */
package unnamed;

public final class AnalyticsProvider implements Supplier2 {
    public static final AnalyticsProvider INSTANCE = new AnalyticsProvider();

    @Override
    public final Object get() {
        FlagContext flagContext = FlagRegistry.instance;
        return ((AnalyticsConfig) AnalyticsFlags.supplier.get()).value();
    }
}
