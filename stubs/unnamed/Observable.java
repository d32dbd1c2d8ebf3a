// Stand-in for RxJava's Observable: a source of items, an error or completion (zip, concat, error).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class Observable<T> extends BaseObservable<T> implements EventSource<T>, Subscribable.All<T> {

    public abstract void subscribeActual(ResultCallback<? super T> observer);

    @Override
    public void subscribeActual(SingleObserver<? super T> observer) {
        subscribeActual((ResultCallback<? super T>) observer);
    }

    @Override
    public void subscribe(ResultCallback<? super T> observer) {
        if (observer == null) throw new NullPointerException("observer is null");
        subscribeActual(observer);
    }

    /** A single-value view of a ResultCallback: a success is an item followed by completion. */
    public static <T> SingleObserver<T> asSingleObserver(ResultCallback<T> o) {
        if (o instanceof SingleObserver) return (SingleObserver<T>) o;
        return new SingleObserver<T>() {
            @Override public void onSubscribe(Callback2 d) { o.onSubscribe(d); }
            @Override public void onSuccess(T value) { o.onNext(value); o.onComplete(); }
            @Override public void onNext(T value) { o.onNext(value); }
            @Override public void onComplete() { o.onComplete(); }
            @Override public void onError(Throwable error) { o.onError(error); }
        };
    }

    public static <T> Observable<T> error(Throwable error) {
        return new Observable<T>() {
            @Override
            public void subscribeActual(ResultCallback<? super T> observer) {
                observer.onSubscribe(EmptyDisposable.INSTANCE);
                observer.onError(error);
            }
        };
    }

    /** Emits the items of each source in turn, starting the next when one ends. */
    public static <T> Observable<T> concat(List<? extends SingleSource<? extends T>> sources) {
        List<SingleSource<? extends T>> list = new ArrayList<>(sources);
        return new Observable<T>() {
            @Override
            public void subscribeActual(ResultCallback<? super T> observer) {
                TaskSet tasks = new TaskSet();
                observer.onSubscribe(tasks);
                next(list, 0, observer, tasks);
            }
        };
    }

    static <T> void next(List<SingleSource<? extends T>> list, int index, ResultCallback<? super T> observer, TaskSet tasks) {
        if (tasks.isDisposed()) return;
        if (index == list.size()) {
            observer.onComplete();
            return;
        }
        list.get(index).subscribe(new SingleObserver<T>() {
            @Override public void onSubscribe(Callback2 d) { tasks.add(d); }
            @Override public void onSuccess(T value) { onNext(value); onComplete(); }
            @Override public void onNext(T value) { if (!tasks.isDisposed()) observer.onNext(value); }
            @Override public void onComplete() { next(list, index + 1, observer, tasks); }
            @Override public void onError(Throwable error) { if (!tasks.isDisposed()) observer.onError(error); }
        });
    }

    /** Combines the first item of each source once both have one. */
    public static <A, B, R> Observable<R> zip(SingleSource<A> first, SingleSource<B> second, PairFunction<? super A, ? super B, ? extends R> zipper) {
        return new Observable<R>() {
            @Override
            public void subscribeActual(ResultCallback<? super R> observer) {
                TaskSet tasks = new TaskSet();
                observer.onSubscribe(tasks);
                Object[] values = new Object[2];
                boolean[] has = new boolean[2];
                class Part<V> implements SingleObserver<V> {
                    final int i;
                    Part(int i) { this.i = i; }
                    @Override public void onSubscribe(Callback2 d) { tasks.add(d); }
                    @Override public void onSuccess(V value) {
                        R result;
                        synchronized (values) {
                            if (has[i] || tasks.isDisposed()) return;
                            values[i] = value;
                            has[i] = true;
                            if (!has[1 - i]) return;
                        }
                        try {
                            result = zipper.apply((A) values[0], (B) values[1]);
                        } catch (Throwable t) {
                            ApiExceptionMapper.throwIfFatal(t);
                            onError(t);
                            return;
                        }
                        tasks.invoke();
                        observer.onNext(result);
                        observer.onComplete();
                    }
                    @Override public void onError(Throwable error) {
                        synchronized (values) {
                            if (tasks.isDisposed()) { ErrorHooks.onError(error); return; }
                            tasks.invoke();
                        }
                        observer.onError(error);
                    }
                }
                first.subscribe(new Part<A>(0));
                second.subscribe(new Part<B>(1));
            }
        };
    }
}
