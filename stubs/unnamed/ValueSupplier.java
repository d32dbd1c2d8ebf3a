// Stand-in for the Phenotype value supplier.
package unnamed;

public interface ValueSupplier<T> {
    T get();
}
