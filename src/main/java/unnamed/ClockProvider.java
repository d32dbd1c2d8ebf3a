/*
 * Singleton supplier that returns the current time from the clock held in ClockHolder.
 */
package unnamed;

public final class ClockProvider implements Supplier2 {
    public static final ClockProvider INSTANCE = new ClockProvider();

    @Override
    public final Object get() {
        // reading the field initialises AppContext
        ScopeHolder scope = AppContext.scope;
        Clock clock = (Clock) ClockHolder.clock.get();
        return clock.now();
    }
}
