// Stand-in for Firebase's component descriptor (no components are registered here).
package unnamed;

public final class Component<T> {
}
