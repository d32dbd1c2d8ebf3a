// Stand-in for the measurement SDK's context-state marker; holds nothing.
package unnamed;

public final class ContextState {
}
