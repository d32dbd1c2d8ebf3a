// Stand-in for RxJava's ObservableOnSubscribe.
package unnamed;

public interface ObservableOnSubscribe<T> {
    void subscribe(ObservableCreate.CreateEmitter emitter) throws Exception;
}
