/*
 * Adapts a callback-style source into an Observable: each subscription gets its own CreateEmitter,
 * which is handed to the observer first and then to the source, and the source pushes values,
 * errors and completion through it. The emitter stops forwarding once disposed, and onComplete and
 * emitError dispose it after delivering, so later signals are dropped.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ObservableCreate<T> extends Observable<T> {
    public final EmitterSource<T> source;

    public ObservableCreate(EmitterSource<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(ResultCallback<? super T> observer) {
        CreateEmitter emitter = new CreateEmitter(observer);
        // onSubscribe comes before the source runs, so the observer can dispose the emitter before
        // any value is sent.
        observer.onSubscribe(emitter);
        try {
            this.source.subscribe(emitter);
        } catch (Throwable error) {
            ApiExceptionMapper.throwIfFatal(error);
            emitter.emitError(error);
        }
    }

    /**
     * The AtomicReference holds the Callback2 whose state isDisposed checks; invoke disposes it.
     */
    public static final class CreateEmitter<T> extends AtomicReference<Callback2> implements ValueEmitter<T>, Callback2 {
        public final ResultCallback<? super T> downstream;

        public final void onComplete() {
            if (!isDisposed()) {
                try {
                    this.downstream.onComplete();
                } finally {
                    // The finally block disposes even when the downstream onComplete throws.
                    DisposableHelper.dispose(this);
                }
            }
        }

        public final void emitError(Throwable error) {
            int ret = 0;
            if (!isDisposed()) {
                try {
                    this.downstream.onError(error);
                    ret = 1;
                } finally {
                    DisposableHelper.dispose(this);
                }
            }
            // Errors that could not be delivered go to the global handler
            if (ret == 0) {
                ErrorHooks.onError(error);
            }
        }

        public CreateEmitter(ResultCallback<? super T> observer) {
            this.downstream = observer;
        }

        public final boolean isDisposed() {
            return DisposableHelper.isDisposed((Callback2) get());
        }

        public final void emitNext(T value) {
            // A null value is turned into an error instead of being forwarded, which also ends the
            // stream.
            if (value == null) {
                NullPointerException nullPointerException = new NullPointerException("onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
                emitError(nullPointerException);
            } else if (!isDisposed()) {
                this.downstream.onNext(value);
            }
        }

        @Override
        public final void invoke() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final String toString() {
            return String.format("%s{%s}", new Object[]{CreateEmitter.class.getSimpleName(), super.toString()});
        }
    }
}
