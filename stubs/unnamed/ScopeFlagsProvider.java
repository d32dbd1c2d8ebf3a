// Stand-in for the holder of a measurement flag group (defaults only).
package unnamed;

public final class ScopeFlagsProvider {
    public static final Supplier2 supplier = () -> new ScopeFlags() { };
}
