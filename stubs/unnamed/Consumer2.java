// Stand-in for a bundled one-value callback (RxJava Consumer shape); the bundled code also uses it
// where its Callback2 type is expected, so it is one.
package unnamed;

public interface Consumer2<T> extends Callback2<T> {
    @Override
    void accept(T value);
}
