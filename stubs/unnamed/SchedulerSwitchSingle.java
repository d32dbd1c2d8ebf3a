// Stand-in for RxJava's observeOn operator under another bundled name.
package unnamed;

public final class SchedulerSwitchSingle<T> extends ObservedValue<T> {
    public SchedulerSwitchSingle(SingleSource<? extends T> source, TaskScheduler scheduler) {
        super(source, scheduler);
    }
}
