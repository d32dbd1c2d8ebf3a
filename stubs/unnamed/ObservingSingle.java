// Stand-in for RxJava's observeOn operator under another bundled name.
package unnamed;

public final class ObservingSingle<T> extends ObservedValue<T> {
    public ObservingSingle(SingleSource<? extends T> source, TaskScheduler scheduler) {
        super(source, scheduler);
    }
}
