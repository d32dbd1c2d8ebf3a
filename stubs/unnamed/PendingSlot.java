// Stand-in for Dagger's DelegateFactory: a provider whose delegate is set later.
package unnamed;

public final class PendingSlot<T> implements Provider<T> {
    public Provider<T> delegate;

    @Override
    public T get() {
        if (delegate == null) {
            throw new IllegalStateException();
        }
        return delegate.get();
    }
}
