/*
 * Holds a Runnable that runs at most once, on the first dispose. getAndSet(null) takes it
 * atomically, so repeated or concurrent dispose calls get null and do nothing. An empty slot means
 * disposed, so constructing with null gives an already disposed instance.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableRunnable extends AtomicReference<Runnable> implements Callback2 {
    @Override
    public final void dispose() {
        // This plain read skips the atomic swap when the instance is already disposed.
        if (get() != null) {
            Runnable runnable = (Runnable) getAndSet(null);
            if (runnable != null) {
                runnable.run();
            }
        }
    }

    public final boolean isDisposed() {
        if (get() == null) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilders.create("RunnableDisposable(disposed=");
        sb.append(isDisposed());
        sb.append(", ");
        sb.append(get());
        sb.append(")");
        return sb.toString();
    }

    public DisposableRunnable(Runnable runnable) {
        super(runnable);
    }
}
