// Stand-in for Guava's Supplier<T>.
package unnamed;

public interface Supplier<T> {
    T get();
}
