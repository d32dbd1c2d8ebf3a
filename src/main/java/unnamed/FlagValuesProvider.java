/*
 * Shared Supplier of flag values. The constructor wraps a new FlagValuesFactory in a
 * DoubleCheckProvider and hands it to SingletonFactory.memoize once. get() delegates to that
 * result, and INSTANCE is built when the class loads.
 */
package unnamed;

public final class FlagValuesProvider implements Supplier {
    public final Supplier<FlagValues> provider;
    public static FlagValuesProvider INSTANCE = new FlagValuesProvider();

    public FlagValuesProvider() {
        FlagValuesFactory flagValuesFactory = new FlagValuesFactory();
        DoubleCheckProvider doubleCheckProvider = new DoubleCheckProvider<>(flagValuesFactory);
        this.provider = SingletonFactory.memoize(doubleCheckProvider);
    }

    @Override // unnamed.Supplier
    public final Object get() {
        return this.provider.get();
    }
}
