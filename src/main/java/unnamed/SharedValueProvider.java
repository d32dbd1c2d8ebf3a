/*
 * Shared Supplier whose get() returns what the SingletonFactory-wrapped DoubleCheckProvider around
 * a SharedValueFactory yields. INSTANCE is the common entry point.
 */
package unnamed;

public final class SharedValueProvider implements Supplier {
    public static SharedValueProvider INSTANCE = new SharedValueProvider();
    public final Supplier<SharedValue> provider = SingletonFactory.wrap(new DoubleCheckProvider<>(new SharedValueFactory()));

    @Override
    public final Object get() {
        return this.provider.get();
    }
}
