package unnamed;

/**
 * Every member throws NoSuchMethodError, so no call through this type succeeds.
 */
public final class UnsupportedStub implements ItemInfo {
    @Override
    public final MessageLiteValue getLocation() {
        throw new NoSuchMethodError();
    }

    @Override
    public final boolean isEmpty() {
        throw new NoSuchMethodError();
    }

    @Override
    public final int size() {
        throw new NoSuchMethodError();
    }
}
