package unnamed;

import java.util.HashMap;
import java.util.WeakHashMap;

/** The loaders of a screen (the app's LoaderManager): init creates the loader once per id and starts it. */
public final class DataLoaders {
    public static final WeakHashMap<Object, DataLoaders> MANAGERS = new WeakHashMap<>();
    public final HashMap<Integer, DataRequest> loaders = new HashMap<>();

    public interface Callbacks<T> {
        DataRequest onCreateLoader();

        void onLoadFinished(Object result);

        void onLoaderReset();
    }

    public static synchronized DataLoaders of(Object owner) {
        DataLoaders manager = MANAGERS.get(owner);
        if (manager == null) MANAGERS.put(owner, manager = new DataLoaders());
        return manager;
    }

    /** The owner is destroyed: as a LoaderManager does, its loaders are reset (they deliver nothing more) and dropped. */
    public static synchronized void destroyAll(Object owner) {
        DataLoaders manager = MANAGERS.remove(owner);
        if (manager != null) for (DataRequest loader : manager.loaders.values()) loader.reset();
    }

    public final DataRequest init(int id, Callbacks callbacks) {
        DataRequest loader = loaders.get(id);
        if (loader == null) {
            loader = callbacks.onCreateLoader();
            loaders.put(id, loader);
        }
        loader.listener = callbacks;
        loader.startLoading();
        return loader;
    }
}
