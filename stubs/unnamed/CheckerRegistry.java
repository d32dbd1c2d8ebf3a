// Stand-in for the holder of a measurement flag group (defaults only).
package unnamed;

public final class CheckerRegistry {
    public static final Supplier2 supplier = () -> new ConditionChecker() { };
}
