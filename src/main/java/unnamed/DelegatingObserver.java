/*
 * Forwards each launch request to whichever ImportCallback the shared AtomicReference currently
 * holds, so the real launcher can be set after this object is created; launching while the
 * reference is empty throws IllegalStateException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingObserver extends ImportCallback<Object> {
    public final AtomicReference reference;

    @Override
    public final void launch(Object input) {
        ImportCallback launcher = (ImportCallback) this.reference.get();
        if (launcher != null) {
            launcher.launch(input);
            return;
        }
        throw new IllegalStateException("Operation cannot be started before fragment is in created state");
    }

    public DelegatingObserver(AtomicReference reference) {
        this.reference = reference;
    }
}
