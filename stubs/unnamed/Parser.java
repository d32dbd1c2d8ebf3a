// Stands in for protobuf's Parser: parses messages of type T.
package unnamed;

public interface Parser<T> {
}
