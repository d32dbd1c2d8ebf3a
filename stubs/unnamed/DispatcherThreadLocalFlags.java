// Stand-in for the holder of a measurement flag group (defaults only).
package unnamed;

public final class DispatcherThreadLocalFlags {
    public static final Supplier2 SUPPLIER = () -> new DispatcherThreadLocalFlagValues() { };
}
