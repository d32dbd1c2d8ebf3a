// Stand-in for RxJava's CompositeDisposable under another bundled name.
package unnamed;

public final class DisposableGroup extends CompositeDisposable {
    public DisposableGroup(int tag) { }
}
