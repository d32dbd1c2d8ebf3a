// Stand-in for an RxJava Observable type under another bundled name; concat joins sources in order and
// gives their items as one list (concat(...).toList(), as its caller FileLoadCallable's subscriber takes it).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface EventStream<T> extends Subscribable<T> {
    static <T> Observable<ArrayList<T>> concat(List<? extends SingleSource<? extends T>> sources) {
        return new Observable<ArrayList<T>>() {
            @Override
            public void subscribeActual(ResultCallback<? super ArrayList<T>> observer) {
                ArrayList<T> items = new ArrayList<>();
                Observable.<T>concat(sources).subscribe(new ResultCallback<T>() {
                    @Override public void onSubscribe(Callback2 d) { observer.onSubscribe(d); }
                    @Override public void onNext(T item) { items.add(item); }
                    @Override public void onComplete() { observer.onNext(items); observer.onComplete(); }
                    @Override public void onError(Throwable error) { observer.onError(error); }
                });
            }
        };
    }
}
