// Stand-in for the holder of a measurement flag group (defaults only).
package unnamed;

public final class ActivityComponents {
    public static final Supplier2 ACTIVITY_COMPONENT = () -> new ActivityComponentSource() { };
}
