// Stand-in for RxJava's doOnSuccess: the consumer sees each value before it passes on.
package unnamed;

public final class HandledObservable<T> extends MappedObservable<T, T> {
    public HandledObservable(SingleSource<? extends T> source, Consumer<? super T> onSuccess) {
        super(source, value -> {
            onSuccess.accept(value);
            return value;
        });
    }
}
