// Stands in for protobuf's MessageLite: a message that gives its bytes, its default instance and a builder; Builder stands in for MessageLite.Builder.
package unnamed;

public interface MessageLite {
    ByteString toByteString();

    MessageLite defaultInstance();

    MessageBuilderBase newBuilderForType();

    interface Builder {
    }
}
