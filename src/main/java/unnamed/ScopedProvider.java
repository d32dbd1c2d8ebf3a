package unnamed;

/**
 * Memoizes one delegate result. The fields are volatile so that the unlocked first read in get
 * sees a fully published value.
 */
public final class ScopedProvider<T> implements Provider<T> {

    /**
     * A private sentinel rather than null, so that a null result from the delegate is cached like
     * any other value.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Object instance = UNINITIALIZED;
    public volatile Provider<T> delegate;

    public ScopedProvider(SourceProvider delegate) {
        this.delegate = delegate;
    }

    /** Wraps a {@link ScopedProvider} around the given provider, if not already scoped. */
    public static Provider wrap(SourceProvider delegate) {
        // An already scoped provider is returned as is, so scoping never nests.
        return ((Object) delegate instanceof ScopedProvider) ? delegate : new ScopedProvider<>(delegate);
    }

    @Override
    public final T get() {
        Object local = instance;
        // Double-checked locking
        if (local == UNINITIALIZED) {
            synchronized (this) {
                local = instance;
                if (local == UNINITIALIZED) {
                    // Invoke the factory once. During the invocation of the factory method,
                    // this.instance should still be UNINITIALIZED, so reentry will result
                    // in multiple invocations of the factory method.
                    T provided = delegate.get();
                    // A reentrant get during delegate.get() may already have stored a value. This
                    // call then throws unless it produced that same object.
                    checkRecursion(instance, provided);
                    local = provided;
                    // Set it to the field, so that subsequent calls will go through the fast path.
                    instance = provided;
                    // Null out the reference to the provider. We are never going to need it again,
                    // so we can make it eligible for GC.
                    delegate = null;
                }
            }
        }
        return (T) local;
    }

    public static void checkRecursion(Object expected, Object provided) {
        // Passes while the field is still the sentinel, or when both calls yielded the identical
        // object.
        if (expected != UNINITIALIZED && expected != provided) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: " + expected + " & " + provided + ". This is likely "
                    + "due to a circular dependency.");
        }
    }
}
