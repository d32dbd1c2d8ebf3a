// Stand-in for RxJava's source operators (subscribeOn, observeOn, subscribe with consumers).
package unnamed;

public interface Subscribable<T> extends SingleSource<T> {
    /** Subscribes and delivers on the scheduler (BaseObservable's own operator). */
    ObservableSubscribeOn observeOn(Scheduler scheduler);

    /** The work is subscribed to on the scheduler. */
    default ObservedValue<T> subscribeOn(TaskScheduler scheduler) {
        return new ObservedValue<T>(this, scheduler, true);
    }

    default ObservedValue<T> runOn(TaskScheduler scheduler) {
        return subscribeOn(scheduler);
    }

    /** Results are delivered on the scheduler. */
    default ObservedValue<T> deliverOn(TaskScheduler scheduler) {
        return new ObservedValue<T>(this, scheduler, false);
    }

    /** Subscribes the two consumers; the result disposes the subscription. */
    default Callback2 subscribe(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        ConsumerSingleObserver<T> observer = new ConsumerSingleObserver<T>(onSuccess, onError);
        subscribe(observer);
        return observer;
    }

    /** Every name under which the bundled code types a source. */
    interface All<T> extends SubscribeOnSingle<T>, ScheduledSingle<T>, AsyncSingle<T>, SingleTaskSource<T>, SingleBase<T>,
            BaseSingle<T>, SubscribeOnOperation<T>, SingleOperation<T>, ReactiveSource<T>, AsyncStream<T>,
            ScheduledObservable<T>, SubscribedValue<T>, EventStream<T>, AsyncSource<T>, AsyncOperation<T>, AsyncValue<T>,
            UpstreamSingle<T>, bs0<T>, qr0<T>, ValueSource<T> {
    }
}
