// Stand-in for the holder of the measurement flag group ScopedValueSupplier reads (defaults only: off).
package unnamed;

public final class ScopedFlags {
    public static final Supplier2 source = () -> new Values() { };

    public interface Values {
        default boolean getValue() {
            return false;
        }
    }
}
