/*
 * Singleton supplier whose get asks the activity component source for its current service and
 * returns it.
 */
package unnamed;

public final class CurrentServiceSupplier implements Supplier2 {
    public static final CurrentServiceSupplier instance;

    @Override
    public final Object get() {
        final FlagDefaults defaults = FlagRegistry.defaults;
        return ((ActivityComponentSource) ActivityComponents.ACTIVITY_COMPONENT.get()).currentService();
    }

    static {
        instance = new CurrentServiceSupplier();
    }
}
