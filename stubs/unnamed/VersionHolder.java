// Stand-in for the holder of a measurement flag group (defaults only).
package unnamed;

public final class VersionHolder {
    public static final Supplier2 INSTANCE = () -> new MeasurementFlags() { };
}
