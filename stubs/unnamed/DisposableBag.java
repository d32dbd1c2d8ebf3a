// Stand-in for RxJava's CompositeDisposable (the bundled code also types it DisposableBag, a supertype
// of CompositeDisposable): holds disposables and disposes them together.
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public class DisposableBag implements Callback2, DisposableContainer, DisposableSet {
    public LinkedHashSet<Callback2> resources = new LinkedHashSet<>();
    public volatile boolean disposed;

    public DisposableBag() { }

    /** The int is the bundled code's constructor tag; it selects nothing. */
    public DisposableBag(int tag) { }

    /** Adds d, or disposes it at once when this container is already disposed. */
    @Override
    public boolean add(Callback2 d) {
        if (d == null) throw new NullPointerException("disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    resources.add(d);
                    return true;
                }
            }
        }
        d.invoke();
        return false;
    }

    public boolean b(Callback2 d) { return add(d); }

    /** Removes d without disposing it. */
    @Override
    public boolean delete(Callback2 d) {
        if (d == null || disposed) return false;
        synchronized (this) {
            return !disposed && resources.remove(d);
        }
    }

    /** Disposes the held disposables; the container stays usable. */
    public void clear() {
        ArrayList<Callback2> list;
        synchronized (this) {
            if (disposed) return;
            list = new ArrayList<>(resources);
            resources.clear();
        }
        disposeAll(list);
    }

    public void e() { clear(); }

    /** Disposes the held disposables and every one added later. */
    @Override
    public void invoke() {
        ArrayList<Callback2> list;
        synchronized (this) {
            if (disposed) return;
            disposed = true;
            list = new ArrayList<>(resources);
            resources.clear();
        }
        disposeAll(list);
    }

    @Override
    public void dispose() { invoke(); }

    public void disposeAll() { invoke(); }

    public boolean isDisposed() { return disposed; }

    public static void disposeAll(ArrayList<Callback2> list) {
        ArrayList<Throwable> errors = null;
        for (Callback2 d : list) {
            try {
                d.invoke();
            } catch (Throwable t) {
                ApiExceptionMapper.throwIfFatal(t);
                if (errors == null) errors = new ArrayList<>();
                errors.add(t);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) throw ExceptionUtils.propagate(errors.get(0));
            throw new CompositeException(errors.toArray(new Throwable[0]));
        }
    }
}
