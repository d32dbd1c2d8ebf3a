/*
 * Forwards a value to the wrapped callback and then clears the reference once accept2 returns
 * normally, so later deliver calls do nothing.
 */
package unnamed;

public class OnceCallback<T> extends StubCallbacks {
    public Callback<T> callback;

    public OnceCallback(Callback<T> callback) {
        this.callback = callback;
    }

    public final void deliver(T value) {
        Callback<T> callback = this.callback;
        if (callback != null) {
            callback.accept2(value);
            this.callback = null;
        }
    }
}
