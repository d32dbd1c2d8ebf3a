// Stands in for protobuf's Internal.IntList: a protobuf list of ints.
package unnamed;

public interface IntList extends ProtoList {
}
