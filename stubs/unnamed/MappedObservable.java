// Stand-in for RxJava's map operator: each item or success value passes through the function.
package unnamed;

public class MappedObservable<T, R> extends BaseObservable<R> {
    public final SingleSource<? extends T> source;
    public final MapFunction<? super T, ? extends R> mapper;

    public MappedObservable(SingleSource<? extends T> source, MapFunction<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(SingleObserver<? super R> observer) {
        source.subscribe(new SingleObserver<T>() {
            Callback2 upstream;
            boolean done;

            @Override public void onSubscribe(Callback2 d) { upstream = d; observer.onSubscribe(d); }

            @Override public void onSuccess(T value) {
                R r = apply(value);
                if (!done) observer.onSuccess(r);
            }

            @Override public void onNext(T value) {
                R r = apply(value);
                if (!done) observer.onNext(r);
            }

            @Override public void onComplete() { if (!done) observer.onComplete(); }

            @Override public void onError(Throwable error) {
                if (done) { ErrorHooks.onError(error); return; }
                done = true;
                observer.onError(error);
            }

            R apply(T value) {
                if (done) return null;
                try {
                    R r = mapper.apply(value);
                    if (r == null) throw new NullPointerException("The mapper function returned a null value.");
                    return r;
                } catch (Throwable t) {
                    ApiExceptionMapper.throwIfFatal(t);
                    if (upstream != null) upstream.invoke();
                    onError(t);
                    return null;
                }
            }
        });
    }
}
