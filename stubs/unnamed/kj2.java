// Stand-in for a Play services task (obfuscated name): a result or failure, handed to the listeners added.
package unnamed;

import java.util.concurrent.Executor;


public final class kj2 {
    public final Object result;
    public final Exception exception;
    public final boolean canceled;

    public kj2(Object result, Exception exception, boolean canceled) {
        this.result = result;
        this.exception = exception;
        this.canceled = canceled;
    }

    /** addOnSuccessListener */
    public kj2 c(Executor executor, bh2 listener) {
        if (!canceled && exception == null) {
            executor.execute(() -> listener.onSuccess(result));
        }
        return this;
    }

    /** addOnFailureListener */
    public kj2 b(Executor executor, bh2 listener) {
        if (exception != null) {
            executor.execute(() -> listener.e(exception));
        }
        return this;
    }

    /** addOnCanceledListener */
    public kj2 a(Executor executor, bh2 listener) {
        if (canceled) {
            executor.execute(listener::d);
        }
        return this;
    }
}
