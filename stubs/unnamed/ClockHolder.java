// Stand-in for the holder of the measurement SDK's clock: the system clock.
package unnamed;

public final class ClockHolder {
    public static final Supplier2 clock = () -> (Clock) System::currentTimeMillis;
}
