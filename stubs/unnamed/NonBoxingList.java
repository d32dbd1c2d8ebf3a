// Stands in for protobuf's PrimitiveNonBoxingCollection marker: a list of primitives that can be copied without boxing.
package unnamed;

public interface NonBoxingList {
}
