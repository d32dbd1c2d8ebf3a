/*
 * Runs a background call on whichever thread invokes run, then posts the result to a Handler so
 * the consumer receives it on that Handler's thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;

public final class AsyncResultTask<T> implements Runnable {
    public Handler handler;
    public Callable<T> callable;
    public Consumer2<T> consumer;

    public AsyncResultTask(Handler handler, BackgroundCall callable, ResultCallback consumer) {
        this.callable = (Callable<T>) callable;
        this.consumer = (Consumer2<T>) consumer;
        this.handler = handler;
    }

    public final void run() {
        T t = null;
        // Any exception from the call is dropped, and the consumer then receives null.
        try {
            t = this.callable.call();
        } catch (Exception ignored) {
        }
        this.handler.post(new ResultDelivery(this.consumer, t));
    }
}
