/*
 * ItemInfo whose three methods all throw NoSuchMethodError, so any call on this stub fails at
 * runtime.
 */
package unnamed;

public final class UnsupportedStub implements ItemInfo {
    @Override
    public final MessageLite getValue() {
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean isEnabled() {
        throw new NoSuchMethodError();
    }

    @Override
    public final int getId() {
        throw new NoSuchMethodError();
    }
}
