/*
 * Weak reference to a Throwable that compares by referent identity and keeps a stable hash. It can
 * serve as a key that is still findable after the throwable is collected and the reference is
 * queued.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableReference extends WeakReference<Throwable> {
    public final int identityHash;

    public ThrowableReference(final Throwable referent,
                              final ReferenceQueue<Throwable> queue) {
        super(referent, queue);
        // Java requires super to run first, so the null check comes after registration with the
        // queue.
        if (referent == null) {
            throw new NullPointerException("The referent cannot be null");
        }
        // Cached so hashCode stays the same after the referent is cleared.
        this.identityHash = System.identityHashCode(referent);
    }

    @Override public final boolean equals(final Object other) {
        // Exact class match, so subclasses never compare equal.
        if (other == null || other.getClass() != ThrowableReference.class) {
            return false;
        }
        if (this == other) {
            return true;
        }
        final ThrowableReference otherWeakKey = (ThrowableReference) other;
        // Once both referents are cleared, get returns null for both and only the identity hashes
        // decide equality.
        return identityHash == otherWeakKey.identityHash && get() == otherWeakKey.get();
    }

    @Override public final int hashCode() {
        return identityHash;
    }
}
