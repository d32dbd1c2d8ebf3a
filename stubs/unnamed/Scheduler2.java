// Stand-in for RxAndroid's HandlerScheduler: runs tasks on the Handler's looper (the main thread).
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.TimeUnit;

public final class Scheduler2 extends Scheduler implements rw {
    public final Handler handler;

    public Scheduler2(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Callback2 scheduleDirect(Runnable run) {
        Posted p = new Posted(handler, SchedulerHooks.onSchedule(run));
        handler.post(p);
        return p;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler);
    }

    /** True when called on this scheduler's own thread. */
    public boolean isCurrentThread() {
        return Looper.myLooper() == handler.getLooper();
    }

    public static final class Posted implements Runnable, Callback2 {
        public final Handler handler;
        public final Runnable delegate;
        public volatile boolean disposed;

        public Posted(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void run() {
            if (disposed) return;
            try {
                delegate.run();
            } catch (Throwable t) {
                ErrorHooks.onError(t);
            }
        }

        @Override
        public void invoke() {
            disposed = true;
            handler.removeCallbacks(this);
        }
    }

    public static final class HandlerWorker extends Scheduler.Worker {
        public final Handler handler;
        public volatile boolean disposed;

        public HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Callback2 schedule(Runnable run, TimeUnit unit) {
            if (disposed) return EmptyDisposable.INSTANCE;
            Posted p = new Posted(handler, SchedulerHooks.onSchedule(run));
            android.os.Message m = android.os.Message.obtain(handler, p);
            m.obj = this;
            handler.sendMessage(m);
            if (disposed) {
                handler.removeCallbacks(p);
                return EmptyDisposable.INSTANCE;
            }
            return p;
        }

        @Override
        public void invoke() {
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }
    }
}
