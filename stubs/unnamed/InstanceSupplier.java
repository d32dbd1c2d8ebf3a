// Stand-in for the measurement SDK's instance supplier: always gives the instance it holds.
package unnamed;

public final class InstanceSupplier<T> extends DoubleCheckProvider<T> {
    public InstanceSupplier(T instance) {
        super(instance);
    }
}
