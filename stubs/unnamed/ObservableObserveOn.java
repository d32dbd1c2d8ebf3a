// Stand-in for RxJava's observeOn operator under another bundled name.
package unnamed;

public final class ObservableObserveOn<T> extends ObservedValue<T> {
    public ObservableObserveOn(SingleSource<? extends T> source, TaskScheduler scheduler) {
        super(source, scheduler);
    }
}
