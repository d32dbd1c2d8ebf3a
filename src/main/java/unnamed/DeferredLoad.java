/*
 * Runnable that prepares the manager's loader and then loads the request, reporting to the
 * callback.
 */
package unnamed;

public final class DeferredLoad implements Runnable {

    public final LoadCallback callback;
    public final LoadRequest request;
    public final LoadManager manager;


    public DeferredLoad(LoadManager manager, LoadRequest request,
                 LoadCallback callback) {
        this.manager = manager;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Prepare runs first, on the same thread as load.
        manager.loader.prepare();
        manager.loader.load(request, callback);
    }
}
