// Stand-in for RxJava's Completable type under another bundled name.
package unnamed;

public interface CompletableTask extends CompletableSource {
}
