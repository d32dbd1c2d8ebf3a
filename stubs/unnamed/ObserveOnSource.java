// Stand-in for RxJava's observeOn operator under another bundled name.
package unnamed;

public final class ObserveOnSource<T> extends ObservedValue<T> {
    public ObserveOnSource(SingleSource<? extends T> source, TaskScheduler scheduler) {
        super(source, scheduler);
    }
}
