// Stand-in for the measurement SDK's component base: set up once by initialize().
package unnamed;

public abstract class ServiceComponent {
    public final BooleanSource owner;
    public boolean initialized;

    public ServiceComponent(BooleanSource owner) {
        this.owner = owner;
        owner.componentCount++;
    }

    /** The component's set-up step; true when it counts itself as initialized. */
    public boolean refreshLocaleInfo() {
        return isCacheable();
    }

    public boolean isCacheable() {
        return false;
    }

    public final void initialize() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!refreshLocaleInfo()) {
            owner.initializedCount.incrementAndGet();
        }
        initialized = true;
    }

    public final void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    /** Thread checks of the measurement worker; everything runs on the caller's thread here. */
    public final void checkThread() {
    }

    public final void checkAccess() {
    }
}
