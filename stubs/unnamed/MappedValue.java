// Stand-in for RxJava's map operator under another bundled name.
package unnamed;

public final class MappedValue<T, R> extends MappedObservable<T, R> {
    public MappedValue(SingleSource<? extends T> source, MapFunction<? super T, ? extends R> mapper) {
        super(source, mapper);
    }
}
