// Stand-in for RxJava's ObservableEmitter as the bundled code names it.
package unnamed;

public interface StreamSource {
    interface Emitter<T> extends unnamed.Emitter<T> {
    }
}
