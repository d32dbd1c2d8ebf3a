// Stand-in for the holder of a measurement flag group (defaults only).
package unnamed;

public final class CurrentSessionFlags {
    public static final Supplier2 SUPPLIER = () -> new CurrentSessionFlagValues() { };
}
