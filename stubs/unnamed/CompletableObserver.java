// Stand-in for RxJava's CompletableObserver: completion or an error, no value.
package unnamed;

public interface CompletableObserver extends SingleObserver<Object> {
    @Override
    void onComplete();

    @Override
    default void onSuccess(Object value) { onComplete(); }
}
