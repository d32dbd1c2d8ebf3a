// Stand-in for RxJava's DisposableHelper: atomic handling of a held Callback2 (disposable).
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableHelper {
    public static final Callback2 DISPOSED = new Callback2() {
        @Override public void invoke() { }
    };

    public static boolean isDisposed(Callback2 d) {
        return d == DISPOSED;
    }

    public static boolean setOnce(AtomicReference<Callback2> field, Callback2 d) {
        if (!field.compareAndSet(null, d)) {
            d.invoke();
            return false;
        }
        return true;
    }

    public static boolean replace(AtomicReference<Callback2> field, Callback2 d) {
        for (;;) {
            Callback2 current = field.get();
            if (current == DISPOSED) {
                if (d != null) d.invoke();
                return false;
            }
            if (field.compareAndSet(current, d)) return true;
        }
    }

    public static boolean dispose(AtomicReference<Callback2> field) {
        Callback2 current = field.get();
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) current.invoke();
                return true;
            }
        }
        return false;
    }

    public static boolean validate(Callback2 current, Callback2 next) {
        if (next == null) {
            ErrorHooks.onError(new NullPointerException("next is null"));
            return false;
        }
        if (current != null) {
            next.invoke();
            ErrorHooks.onError(new IllegalStateException("Disposable already set!"));
            return false;
        }
        return true;
    }
}
