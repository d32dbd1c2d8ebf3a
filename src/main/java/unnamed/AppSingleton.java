/*
 * Process-wide singleton that lazily creates one main-looper handler and posts runnables to the
 * main thread through it.
 */
package unnamed;

import android.os.Looper;

public final class AppSingleton extends BillingClientInterface {
    public static volatile AppSingleton instance;
    public HandlerExecutor handlerHolder = new HandlerExecutor();

    public final void postToMainThread(Runnable runnable) {
        HandlerExecutor handlerHolder = this.handlerHolder;
        // Double-checked locking on the holder's lock, so concurrent first calls create the main
        // handler only once.
        if (handlerHolder.mainHandler == null) {
            synchronized (handlerHolder.lock) {
                if (handlerHolder.mainHandler == null) {
                    handlerHolder.mainHandler = HandlerExecutor.createAsync(Looper.getMainLooper());
                }
            }
        }
        handlerHolder.mainHandler.post(runnable);
    }

    public AppSingleton() {
        super(0);
    }

    public static AppSingleton getInstance() {
        // Fast path without locking once the volatile instance is set; the second null check
        // inside the lock keeps two racing callers from each constructing one.
        if (instance != null)
            return instance;
        synchronized (AppSingleton.class) {
            if (instance == null)
                instance = new AppSingleton();
        }
        return instance;
    }
}
