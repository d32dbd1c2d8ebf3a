// Stand-in for RxJava's Single type (obfuscated name); a(observer) is subscribe.
package unnamed;

public interface qr0<T> extends Subscribable<T> {
    default void a(SingleObserver<? super T> observer) {
        subscribe(observer);
    }
}
