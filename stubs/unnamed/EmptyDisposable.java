// Stand-in for RxJava's EmptyDisposable: a disposable with nothing to dispose.
package unnamed;

public final class EmptyDisposable implements Callback2 {
    public static final EmptyDisposable INSTANCE = new EmptyDisposable();

    @Override
    public void invoke() { }
}
