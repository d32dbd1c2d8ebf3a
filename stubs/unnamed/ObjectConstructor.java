// Stands in for Gson's ObjectConstructor: makes a new instance to read JSON into.
package unnamed;

public interface ObjectConstructor<T> {
    T construct();
}
