/*
 * Operator that runs side-effect callbacks for each event of an upstream source before passing the
 * event on. subscribeActual wraps the downstream callback in a DoOnEachObserver. That observer
 * calls onNextAction before forwarding each item and onErrorAction before forwarding an error. A
 * done flag makes the terminal events one-shot, and a failing side effect turns into an error.
 */
package unnamed;

public final class DoOnEachObservable<T> extends UpstreamOperator<T, T> {
    public final Consumer<? super T> onNextAction;
    public final Consumer<? super Throwable> onErrorAction;
    public final Action onCompleteAction;
    public final Action onAfterTerminate;

    public DoOnEachObservable(EventSource source,
                              Consumer<? super T> onNext,
                              Consumer<? super Throwable> onError) {
        super(source);
        this.onNextAction = onNext;
        this.onErrorAction = onError;
        // Only the next and error actions can be configured; the complete and after-terminate
        // actions are both Actions.EMPTY.
        this.onCompleteAction = Actions.EMPTY;
        this.onAfterTerminate = onCompleteAction;
    }

    @Override
    public final void subscribeActual(ResultCallback<? super T> t) {
        source
                .subscribe(new DoOnEachObserver<T>(t, onNextAction, onErrorAction,
                        onCompleteAction, onAfterTerminate));
    }

    public static final class DoOnEachObserver<T> implements ResultCallback<T>, Callback2 {
        public final ResultCallback<? super T> downstream;
        public final Consumer<? super T> onNextAction;
        public final Consumer<? super Throwable> onErrorAction;
        public final Action onCompleteAction;
        public final Action onAfterTerminate;
        public Callback2 upstream;
        public boolean done;

        public DoOnEachObserver(ResultCallback<? super T> actual, Consumer<? super T> onNext,
                                Consumer<? super Throwable> onError,
                                Action onComplete,
                                Action onAfterTerminate) {
            this.downstream = actual;
            this.onNextAction = onNext;
            this.onErrorAction = onError;
            this.onCompleteAction = onComplete;
            this.onAfterTerminate = onAfterTerminate;
        }

        @Override
        public final void onSubscribe(Callback2 disposable) {
            // upstream is set and downstream subscribed only when DisposableHelper.validate
            // accepts the incoming disposable.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            if (done) {
                return;
            }

            try {
                onNextAction.accept(t);
            } catch (Throwable ex) {
                // A failing onNext action stops the stream: upstream.invoke() is called and the
                // exception is routed through onError, so the item is never forwarded downstream.
                ApiExceptionMapper.throwIfFatal(ex);
                upstream.invoke();
                onError(ex);
                return;
            }

            downstream.onNext(t);
        }

        @Override
        public final void onError(Throwable throwable) {
            // A second terminal event is not forwarded; it is handed to ErrorReporter.report
            // instead.
            if (done) {
                ErrorReporter.report(throwable);
                return;
            }

            done = true;
            Throwable ex = throwable;
            try {
                onErrorAction.accept(throwable);
            } catch (Throwable t) {
                ApiExceptionMapper.throwIfFatal(t);
                // If the error action itself throws, downstream receives a CombinedException of
                // the original throwable and the new one.
                ex = new CombinedException(throwable, t);
            }

            downstream.onError(ex);
            try {
                // Runs after downstream has already seen the error, so its failures can no longer
                // reach downstream and are only reported.
                onAfterTerminate.run();
            } catch (Throwable t) {
                ApiExceptionMapper.throwIfFatal(t);
                ErrorReporter.report(t);
            }
        }

        @Override
        public final void onComplete() {
            if (done) {
                return;
            }

            try {
                // The complete action runs before done is set, so its failure is delivered through
                // onError as an ordinary error instead of a completion.
                onCompleteAction.run();
            } catch (Throwable ex) {
                ApiExceptionMapper.throwIfFatal(ex);
                onError(ex);
                return;
            }

            done = true;
            downstream.onComplete();
            try {
                onAfterTerminate.run();
            } catch (Throwable ex) {
                ApiExceptionMapper.throwIfFatal(ex);
                ErrorReporter.report(ex);
            }

        }

        @Override
        public final void invoke() {
            upstream.invoke();
        }
    }

}
