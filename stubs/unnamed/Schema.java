// Stands in for protobuf's Schema: the per-message-class operations (new instance, merge, freeze, equality, hash, size, writing); synonyms left unimplemented by a schema hand on to each other.
package unnamed;

public interface Schema<T> {
    T newInstance();

    void mergeFrom(T message, T other);

    boolean isInitialized(T message);

    default void makeImmutable(T message) {
        throw new UnsupportedOperationException("makeImmutable");
    }

    default int getSerializedSize(T message) {
        throw new UnsupportedOperationException("getSerializedSize");
    }

    default void writeTo(T message, FieldWriter writer) {
        throw new UnsupportedOperationException("writeTo");
    }

    default void clearFields(T message) {
        throw new UnsupportedOperationException("clearFields");
    }

    default int hashCodeOf(T message) {
        return computeUnknownHash(message);
    }

    default int computeUnknownHash(T message) {
        return hashCodeOf(message);
    }

    default boolean isEqual(T message, T other) {
        return fieldsEqual(message, other);
    }

    default boolean fieldsEqual(T message, T other) {
        return isEqual(message, other);
    }

    default void mergeFromBytes(T message, byte[] bytes, int offset, int limit, DecoderState state) {
        throw new UnsupportedOperationException("mergeFromBytes");
    }

    default void mergeFromBytes(T message, byte[] bytes, int offset, int limit, ExtensionRegistryLite registry) {
        throw new UnsupportedOperationException("mergeFromBytes");
    }
}
