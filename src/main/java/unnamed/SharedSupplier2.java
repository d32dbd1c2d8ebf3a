/*
 * A Delegate whose get always returns Defaults.VALUE, shared as one instance through the nested
 * Holder class.
 */
package unnamed;

public final class SharedSupplier2 implements Delegate {
    public static final class Holder {
        public static final SharedSupplier2 INSTANCE = new SharedSupplier2();
    }

    @Override
    public final Object get() {
        return Defaults.VALUE;
    }
}
