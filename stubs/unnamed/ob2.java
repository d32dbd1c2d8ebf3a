// Stand-in for the measurement upload component base (obfuscated name): set up once by m().
package unnamed;

public abstract class ob2 {
    public final mb2 owner;
    public boolean initialized;

    public ob2(mb2 owner) {
        this.owner = owner;
        owner.r++;
    }

    /** The component's own set-up; true when it counts itself. */
    public abstract boolean o();

    /** Sets the component up. */
    public final void m() {
        if (initialized) {
            throw new IllegalStateException("Can't initialize twice");
        }
        if (!o()) {
            owner.s++;
        }
        initialized = true;
    }
}
