// Stand-in for RxJava's Completable.observeOn: completion is delivered on the scheduler.
package unnamed;

public final class ObserveOnCompletable extends ObservedValue<Object> implements CompletableTaskSource {
    public ObserveOnCompletable(SingleSource<?> source, TaskScheduler scheduler) {
        super(source, scheduler);
    }

    @Override
    public void subscribe(CompletableObserver observer) {
        subscribe((SingleObserver<Object>) observer);
    }
}
