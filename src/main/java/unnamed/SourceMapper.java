/*
 * Completable that relays its source's completion or error to the downstream observer through the
 * scheduler held in errorMapper. ResultObserver stores any error, schedules itself, and its run()
 * delivers the stored error or completion. As an AtomicReference it holds first the upstream
 * disposable and then the scheduled task in one slot, which dispose() clears.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SourceMapper extends Completable {
    public final UiScheduler errorMapper;
    public final CompletableSource source;

    public SourceMapper(CompletableSource source, UiScheduler errorMapper) {
        this.source = source;
        this.errorMapper = errorMapper;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        source.subscribe(new ResultObserver(observer, errorMapper));
    }

    public static final class ResultObserver extends AtomicReference<Callback2> implements CompletableObserver, Callback2, Runnable {

        public final CompletableObserver downstream;
        public final UiScheduler mapper;

        public Throwable error;

        public ResultObserver(CompletableObserver observer, UiScheduler mapper) {
            this.downstream = observer;
            this.mapper = mapper;
        }

        @Override
        public final void onSubscribe(Callback2 d) {
            // setOnce accepts only the first upstream disposable, so downstream gets onSubscribe
            // once.
            if (DisposableHelper.setOnce(this, d)) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onComplete() {
            // Replacing the upstream disposable with the scheduled task means a later dispose
            // cancels the pending delivery.
            DisposableHelper.replace(this, mapper.scheduleDirect(this));
        }

        @Override
        public final void onError(Throwable e) {
            // The error is stored before scheduling so run() sees it; run() clears it before
            // signalling.
            this.error = e;
            DisposableHelper.replace(this, mapper.scheduleDirect(this));
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final void run() {
            Throwable ex = error;
            if (ex != null) {
                error = null;
                downstream.onError(ex);
            } else {
                downstream.onComplete();
            }
        }
    }
}
