/*
 * Observer callbacks for a subscription handle, each result of type T, completion, and an error.
 */
package unnamed;

public interface ResultCallback<T>  {
    public void onSubscribe(Callback2 d);
    public void onComplete();
    public void onNext(T result);
    public void onError(Throwable error);
}
