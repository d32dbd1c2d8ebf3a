// Stand-in for RxJava's Completable.subscribeOn: the work is subscribed to on the scheduler.
package unnamed;

public final class SubscribeOnCompletable extends ObservedValue<Object> implements CompletableSource {
    public SubscribeOnCompletable(SingleSource<?> source, TaskScheduler scheduler) {
        super(source, scheduler, true);
    }

    @Override
    public void subscribe(CompletableObserver observer) {
        subscribe((SingleObserver<Object>) observer);
    }
}
