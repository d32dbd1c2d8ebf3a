// Stand-in for the measurement SDK's instance supplier (Suppliers.ofInstance): always gives the instance it holds.
package unnamed;

public class DoubleCheckProvider<T> implements Supplier<T> {
    public final T instance;

    public DoubleCheckProvider(T instance) {
        this.instance = instance;
    }

    @Override
    public final T get() {
        return instance;
    }
}
