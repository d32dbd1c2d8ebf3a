// Stand-in for RxJava's subscribeOn/observeOn operators: subscribes to the source on the scheduler
// (when asked) and delivers its signals there (posting to a Handler scheduler's thread).
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public class ObservableSubscribeOn<T> extends BaseObservable<T> implements Subscribable.All<T> {
    public final SingleSource<? extends T> source;
    public final TaskScheduler scheduler;
    public final boolean subscribeOnScheduler;

    public ObservableSubscribeOn(SingleSource<? extends T> source, TaskScheduler scheduler) {
        this(source, scheduler, true);
    }

    public ObservableSubscribeOn(SingleSource<? extends T> source, TaskScheduler scheduler, boolean subscribeOnScheduler) {
        this.source = source;
        this.scheduler = scheduler;
        this.subscribeOnScheduler = subscribeOnScheduler;
    }

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        HopObserver<T> parent = new HopObserver<T>(observer, scheduler);
        observer.onSubscribe(parent);
        // Already on a Handler scheduler's own thread, the subscription needs no hop.
        boolean onThread = scheduler instanceof Scheduler2 && ((Scheduler2) scheduler).isCurrentThread();
        if (subscribeOnScheduler && scheduler != null && !onThread) {
            parent.task = scheduler.scheduleDirect(() -> {
                if (!parent.disposed) source.subscribe(parent);
            });
        } else {
            source.subscribe(parent);
        }
    }

    public static final class HopObserver<T> extends AtomicReference<Callback2> implements SingleObserver<T>, Callback2 {
        public final SingleObserver<? super T> downstream;
        public final TaskScheduler scheduler;
        public volatile Callback2 task;
        public volatile boolean disposed;

        public HopObserver(SingleObserver<? super T> downstream, TaskScheduler scheduler) {
            this.downstream = downstream;
            this.scheduler = scheduler;
        }

        @Override public void onSubscribe(Callback2 d) { DisposableHelper.setOnce(this, d); }

        @Override public void onSuccess(T value) { deliver(() -> downstream.onSuccess(value)); }

        @Override public void onNext(T value) { deliver(() -> downstream.onNext(value)); }

        @Override public void onComplete() { deliver(downstream::onComplete); }

        @Override public void onError(Throwable error) { deliver(() -> downstream.onError(error)); }

        /** Runs the signal on the Handler scheduler's thread, or at once when already there or for a pool. */
        public void deliver(Runnable signal) {
            if (disposed) return;
            Runnable guarded = () -> {
                if (!disposed) signal.run();
            };
            if (scheduler instanceof Scheduler2 && !((Scheduler2) scheduler).isCurrentThread()) {
                scheduler.scheduleDirect(guarded);
            } else {
                guarded.run();
            }
        }

        @Override
        public void invoke() {
            disposed = true;
            Callback2 t = task;
            if (t != null) t.invoke();
            DisposableHelper.dispose(this);
        }
    }
}
