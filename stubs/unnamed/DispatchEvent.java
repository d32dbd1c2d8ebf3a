// Stand-in for a parameter type of the bundled EventDispatcher.dispatch (no caller passes one in this program).
package unnamed;

public interface DispatchEvent {
}
