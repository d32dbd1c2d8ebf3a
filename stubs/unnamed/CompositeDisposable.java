// Stand-in for RxJava's CompositeDisposable; the work is in DisposableBag, its bundled supertype name.
package unnamed;

public class CompositeDisposable extends DisposableBag {
    public CompositeDisposable() { }

    /** The int is the bundled code's constructor tag; it selects nothing. */
    public CompositeDisposable(int tag) { }
}
