// Stand-in for the measurement SDK's flag context: touching it only loads the flag classes.
package unnamed;

public final class AppContext {
    public static final ContextState instance = new ContextState();
    public static final ScopeHolder scope = new ScopeHolder();
    public static final ScopeHolder scopeHolder = scope;
}
