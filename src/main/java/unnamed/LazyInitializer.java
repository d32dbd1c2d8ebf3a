package unnamed;

/**
 * Counts each instance in its BooleanSource's componentCount at construction. initialize() may run
 * only once. Only when isInitializable() returns false does it bump initializedCount and set
 * initialized, the flag that ensureInitialized() requires; otherwise nothing changes and
 * initialize() can be called again.
 */
public abstract class LazyInitializer extends StoreAccessor {
    public boolean initialized;

    public LazyInitializer(BooleanSource storage) {
        super(storage);
        ((BooleanSource) owner).componentCount++;
    }

    public final void initialize() {
        if (initialized) throw new IllegalStateException("Can't initialize twice");
        if (!isInitializable()) {
            ((BooleanSource) owner).initializedCount.incrementAndGet();
            initialized = true;
        }
    }

    public final void ensureInitialized() {
        if (!initialized) throw new IllegalStateException("Not initialized");
    }

    public abstract boolean isInitializable();
}
