// Stand-in for RxJava's Single type (obfuscated name).
package unnamed;

public interface bs0<T> extends Subscribable<T> {
}
