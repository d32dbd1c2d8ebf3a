// Stands in for protobuf's Internal.ProtobufList as the int list and list schemas name it.
package unnamed;

public interface ProtoList<E> extends FlexibleList<E> {
}
