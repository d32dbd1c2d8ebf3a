/*
 * Callable that resolves the stored ConsentState through owner.resolve and returns that outcome's
 * result(), so the work runs wherever the callable is submitted.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ServiceCallable implements Callable {
    public final Owner owner;
    public final ConsentState request;

    public ServiceCallable(Owner owner, ConsentState request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public final Object call() {
        return this.owner.resolve(this.request).result();
    }
}
