package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor
{
    public final int mode;
    public final Handler handler;
    public final Object lock = new Object();
    public volatile Handler mainHandler;

    /** AppSingleton's main-thread executor: its handler is made on first use. */
    public HandlerExecutor() {
        this.mode = 2;
        this.handler = null;
    }

    public static Handler createAsync(final Looper looper) {
        return Handler.createAsync(looper);
    }

    public HandlerExecutor(final Looper looper) {
        this.mode = 1;
        this.handler = new LooperHandler(looper);
    }

    @Override
    public final void execute(final Runnable runnable) {
        // Modes 0 and 1 post to the given handler; 0 marks the TaskHandler constructor and 1 the
        // Looper one. Mode 2 posts to a main-thread handler made on first use.
        switch (this.mode) {
            case 2: {
                Handler h = this.mainHandler;
                if (h == null) {
                    synchronized (this.lock) {
                        h = this.mainHandler;
                        if (h == null) {
                            h = new Handler(Looper.getMainLooper());
                            this.mainHandler = h;
                        }
                    }
                }
                h.post(runnable);
                return;
            }
            case 0: {
                this.handler.post(runnable);
                return;
            }
            default: {
                this.handler.post(runnable);
                return;
            }
        }
    }

    public HandlerExecutor(final TaskHandler handler) {
        this.mode = 0;
        this.handler = handler;
    }
}
