// Stand-in for RxJava's observeOn operator: signals are delivered on the scheduler.
package unnamed;

public class ObservedValue<T> extends DeferredValue<T> {
    public ObservedValue(SingleSource<? extends T> source, TaskScheduler scheduler) {
        super(source, scheduler, false);
    }

    public ObservedValue(SingleSource<? extends T> source, TaskScheduler scheduler, boolean subscribeOnScheduler) {
        super(source, scheduler, subscribeOnScheduler);
    }
}
