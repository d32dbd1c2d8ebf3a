// Stand-in for RxJava's CompletableSource.
package unnamed;

public interface CompletableSource {
    void subscribe(CompletableObserver observer);
}
