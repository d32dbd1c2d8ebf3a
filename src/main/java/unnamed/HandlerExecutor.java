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
        // Both branches post to the same handler, so mode does not change behaviour. 0 marks the
        // TaskHandler constructor and 1 the Looper one.
        switch (this.mode) {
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
