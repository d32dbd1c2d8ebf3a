// Stand-in for the holder of a measurement flag source (defaults only).
package unnamed;

public final class FlagSourceProvider {
    public static final Supplier2 INSTANCE = () -> new FlagSource() { };
}
