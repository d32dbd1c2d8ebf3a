/*
 * Base class for components that belong to an Owner and need a one-time setup step. Constructing
 * one adds to the owner's componentCount. initialize() runs the subclass's doInitialize(), adds to
 * initializedCount and sets the flag, after which checkInitialized() passes. The store and
 * registry getters read from the owner.
 */
package unnamed;

public abstract class AbstractInitializable extends BaseComponent {
    public boolean initialized;
    public final Owner owner;

    public abstract boolean doInitialize();

    public AbstractInitializable(Owner owner) {
        super(owner.host);
        this.owner = owner;
        owner.componentCount++;
    }

    public final void initialize() {
        if (this.initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        // If doInitialize throws, neither the count nor the flag changes, so initialize can be
        // called again; its boolean result does not affect what follows.
        doInitialize();
        this.owner.initializedCount++;
        this.initialized = true;
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public final DataStore getStore() {
        return this.owner.getStore();
    }

    public final MeasurementServiceRegistry getRegistry() {
        return this.owner.getRegistry();
    }
}
