// Stand-in for an RxJava Observable type under another bundled name; concat joins sources in order.
package unnamed;

import java.util.List;

public interface EventStream<T> extends Subscribable<T> {
    static <T> Observable<T> concat(List<? extends SingleSource<? extends T>> sources) {
        return Observable.concat(sources);
    }
}
