// Stand-in for RxJava's Completable: a source of completion or an error.
package unnamed;

public abstract class Completable extends BaseObservable<Object> implements CompletableTask, CompletableTaskSource {

    public abstract void subscribeActual(CompletableObserver observer);

    @Override
    public void subscribeActual(SingleObserver<? super Object> observer) {
        if (observer instanceof CompletableObserver) {
            subscribeActual((CompletableObserver) observer);
            return;
        }
        subscribeActual(new CompletableObserver() {
            @Override public void onSubscribe(Callback2 d) { observer.onSubscribe(d); }
            @Override public void onComplete() { observer.onComplete(); }
            @Override public void onError(Throwable error) { observer.onError(error); }
        });
    }

    @Override
    public void subscribe(CompletableObserver observer) {
        if (observer == null) throw new NullPointerException("observer is null");
        subscribeActual(observer);
    }
}
