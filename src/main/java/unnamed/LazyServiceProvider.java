/*
 * Holds one shared instance whose get returns a BooleanFlag2 built by BooleanFlag2Impl and
 * supplied through a DoubleCheckProvider wrapped by SingletonFactory.
 */
package unnamed;

public final class LazyServiceProvider implements Supplier {

    public static LazyServiceProvider lazyInstance = new LazyServiceProvider();

    public final Supplier<BooleanFlag2> supplier;

    public LazyServiceProvider() {
        BooleanFlag2Impl booleanFlag2Impl = new BooleanFlag2Impl();
        DoubleCheckProvider doubleCheckProvider = new DoubleCheckProvider(booleanFlag2Impl);
        this.supplier = SingletonFactory.wrap(doubleCheckProvider);
    }

    @Override // unnamed.Supplier
    public final Object get() {
        return (BooleanFlag2) this.supplier.get();
    }
}
