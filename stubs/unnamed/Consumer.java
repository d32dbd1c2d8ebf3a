// Stand-in for RxJava's Consumer: receives one value.
package unnamed;

public interface Consumer<T> {
    void accept(T value);
}
