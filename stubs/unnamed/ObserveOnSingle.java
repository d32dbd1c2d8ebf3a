// Stand-in for RxJava's observeOn operator under another bundled name.
package unnamed;

public final class ObserveOnSingle<T> extends ObservedValue<T> {
    public ObserveOnSingle(SingleSource<? extends T> source, TaskScheduler scheduler) {
        super(source, scheduler);
    }
}
