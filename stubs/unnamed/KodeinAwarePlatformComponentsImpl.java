// Stand-in for the holder of a measurement flag group (defaults only).
package unnamed;

public final class KodeinAwarePlatformComponentsImpl {
    public static final Supplier2 ACTIVE_SESSION = () -> new ActiveSessionSource() { };
}
