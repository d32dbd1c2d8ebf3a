// Stand-in for the measurement SDK's untyped flag supplier (get()).
package unnamed;

public interface Supplier2 {
    Object get();
}
