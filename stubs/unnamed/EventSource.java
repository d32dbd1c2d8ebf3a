// Stand-in for RxJava's ObservableSource.
package unnamed;

public interface EventSource<T> {
    void subscribe(ResultCallback<? super T> observer);
}
