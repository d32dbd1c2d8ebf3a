// Stand-in for RxJava's observeOn operator under another bundled name.
package unnamed;

public final class ObserveOnOperation<T> extends ObservedValue<T> {
    public ObserveOnOperation(SingleSource<? extends T> source, TaskScheduler scheduler) {
        super(source, scheduler);
    }
}
