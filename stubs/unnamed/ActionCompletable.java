// Stand-in for RxJava's Completable.fromCallable: runs the call, then completes.
package unnamed;

import java.util.concurrent.Callable;

public final class ActionCompletable extends Completable {
    public final Callable<?> callable;

    public ActionCompletable(Callable<?> callable) {
        this.callable = callable;
    }

    @Override
    public void subscribeActual(CompletableObserver observer) {
        DisposableRunnable d = new DisposableRunnable(() -> { });
        observer.onSubscribe(d);
        try {
            callable.call();
        } catch (Throwable t) {
            ApiExceptionMapper.throwIfFatal(t);
            if (d.isDisposed()) ErrorHooks.onError(t); else observer.onError(t);
            return;
        }
        if (!d.isDisposed()) observer.onComplete();
    }
}
