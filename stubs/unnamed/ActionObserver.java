// Stand-in for RxJava's CallbackCompletableObserver: runs the action on completion, else the error consumer.
package unnamed;

public final class ActionObserver extends CallbackObserver<Object> implements CompletableObserver {
    public ActionObserver(Action onComplete, Consumer<? super Throwable> onError) {
        super(null, onError, onComplete);
    }
}
