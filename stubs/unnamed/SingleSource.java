// Stand-in for RxJava's SingleSource.
package unnamed;

public interface SingleSource<T> {
    void subscribe(SingleObserver<? super T> observer);
}
