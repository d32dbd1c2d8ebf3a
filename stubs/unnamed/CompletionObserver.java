// Stand-in for RxJava's CallbackCompletableObserver with only a completion action.
package unnamed;

public final class CompletionObserver extends CallbackObserver<Object> implements CompletableObserver {
    public CompletionObserver(Action onComplete) {
        super(null, null, onComplete);
    }
}
