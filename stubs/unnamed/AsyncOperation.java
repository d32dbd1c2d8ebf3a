// Stand-in for an RxJava Observable type under another bundled name (zip, error).
package unnamed;

public interface AsyncOperation<T> extends Subscribable<T> {
    static <A, B, R> Observable<R> zip(SingleSource<A> first, SingleSource<B> second, PairFunction<? super A, ? super B, ? extends R> zipper) {
        return Observable.zip(first, second, zipper);
    }

    static <T> Observable<T> failed(Throwable error) {
        return Observable.error(error);
    }
}
