/*
 * Supplies the current settings configuration value, read through SettingsFlags.supplier, as one
 * shared Supplier2 instance.
 */
package unnamed;

public final class SettingsProvider implements Supplier2 {
    public static final SettingsProvider INSTANCE = new SettingsProvider();

    @Override
    public final Object get() {
        FlagContext flagContext = FlagRegistry.instance;
        return ((SettingsConfig) SettingsFlags.supplier.get()).value();
    }
}
