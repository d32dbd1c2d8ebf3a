// Stands in for protobuf's Internal.DoubleList: a protobuf list of doubles.
package unnamed;

public interface DoubleList extends ProtoList {
}
