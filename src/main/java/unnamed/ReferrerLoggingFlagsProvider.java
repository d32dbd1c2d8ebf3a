/*
 * Shared Supplier of referrer-logging flags. The constructor wraps a new ReferrerLoggingFlag in a
 * DoubleCheckProvider and passes it to SingletonFactory.memoize once. get() delegates to that
 * result, and INSTANCE is built when the class loads.
 */
package unnamed;

public final class ReferrerLoggingFlagsProvider implements Supplier {
    public final Supplier<ReferrerLoggingFlags> provider;
    public static ReferrerLoggingFlagsProvider INSTANCE = new ReferrerLoggingFlagsProvider();

    public ReferrerLoggingFlagsProvider() {
        ReferrerLoggingFlag referrerLoggingFlag = new ReferrerLoggingFlag();
        DoubleCheckProvider doubleCheckProvider = new DoubleCheckProvider<>(referrerLoggingFlag);
        this.provider = SingletonFactory.memoize(doubleCheckProvider);
    }

    @Override // unnamed.Supplier
    public final Object get() {
        return this.provider.get();
    }
}
