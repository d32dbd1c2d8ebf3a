// Stands in for protobuf's Internal.BooleanList: a protobuf list of booleans.
package unnamed;

public interface BooleanListView extends ProtoList {
}
