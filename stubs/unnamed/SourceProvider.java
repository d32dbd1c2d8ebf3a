// Stand-in for Dagger's Factory: a Provider that builds a new instance on each get.
package unnamed;

public interface SourceProvider<T> extends Provider<T> {
}
