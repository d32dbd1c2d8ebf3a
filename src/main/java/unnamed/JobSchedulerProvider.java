/*
 * Supplies the current job scheduler configuration value, read through JobSchedulerFlags.supplier,
 * as one shared Supplier2 instance.
 */
package unnamed;

public final class JobSchedulerProvider implements Supplier2 {
    public static final JobSchedulerProvider INSTANCE = new JobSchedulerProvider();

    @Override
    public final Object get() {
        FlagContext flagContext = FlagRegistry.instance;
        return ((JobSchedulerConfig) JobSchedulerFlags.supplier.get()).value();
    }
}
