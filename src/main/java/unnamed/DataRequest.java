package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** A list loader (the app's AsyncTaskLoader): loadInBackground runs on a worker, the result is delivered on the main thread to the DataLoaders callbacks. */
public abstract class DataRequest<T> {
    public static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    public final Context context;
    public DataLoaders.Callbacks listener;
    public boolean started, contentChanged, processingChange;
    public Future<?> task;

    public DataRequest(Context context) {
        this.context = context.getApplicationContext();
    }

    public abstract Object loadInBackground();

    public void onStartLoading() {
    }

    public void onStopLoading() {
    }

    public void onReset() {
    }

    public void onCanceled(Object data) {
    }

    public final void startLoading() {
        started = true;
        onStartLoading();
    }

    public final void stopLoading() {
        started = false;
        onStopLoading();
    }

    public final void reset() {
        cancelLoad();
        stopLoading();
        onReset();
        if (listener != null) listener.onLoaderReset();
    }

    public final void forceLoad() {
        cancelLoad();
        Handler main = new Handler(Looper.getMainLooper());
        Future<?>[] self = new Future<?>[1];
        self[0] = task = EXECUTOR.submit(() -> {
            Object data = loadInBackground();
            main.post(() -> {
                if (task != self[0]) {
                    onCanceled(data);
                    return;
                }
                task = null;
                processingChange = false;
                deliverResult(data);
            });
        });
    }

    public final boolean cancelLoad() {
        boolean cancelled = task != null && task.cancel(false);
        task = null;
        return cancelled;
    }

    public void deliverResult(Object data) {
        if (listener != null) listener.onLoadFinished(data);
    }

    /** The data changed: reload now when started, else at the next start. */
    public final void onContentChanged() {
        if (started) forceLoad();
        else contentChanged = true;
    }
}
