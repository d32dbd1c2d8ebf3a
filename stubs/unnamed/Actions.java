// Stand-in for RxJava's Functions.EMPTY_ACTION.
package unnamed;

public final class Actions {
    public static final Action EMPTY = () -> { };
}
