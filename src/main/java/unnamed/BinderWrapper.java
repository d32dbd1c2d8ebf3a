/*
 * Wraps an IBinder so that equality and hashing delegate to the binder, which lets two wrappers of
 * the same binder match as map keys or set members.
 */
package unnamed;

import android.os.IBinder;

public final class BinderWrapper implements BinderToken {
    public final IBinder binder;

    public BinderWrapper(IBinder iBinder) {
        this.binder = iBinder;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof BinderWrapper) && ((BinderWrapper) obj).binder.equals(this.binder);
    }

    @Override
    public final int hashCode() {
        return this.binder.hashCode();
    }
}
