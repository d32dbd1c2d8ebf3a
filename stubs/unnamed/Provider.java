// Stand-in for Dagger's javax.inject.Provider: supplies an instance.
package unnamed;

public interface Provider<T> {
    T get();
}
