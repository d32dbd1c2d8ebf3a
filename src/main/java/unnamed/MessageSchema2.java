/*
 * Declares the operations a schema supplies for one message type: creating instances, merging,
 * parsing from a stream or byte range, writing and sizing output, equality, hashing,
 * initialization checks and freezing.
 */
package unnamed;

public interface MessageSchema2<T> {

    void makeImmutable(T message);

    void mergeMessage(T target, T source);

    boolean isInitialized(T message);

    void writeTo(Object message, FieldWriter writer) throws mv1.b;

    void mergeFrom(T obj, StreamReader streamReader, ExtensionRegistryLite extensionRegistry) throws ProtocolException;

    boolean messagesEqual(T a, T b);

    int hashMessage(T message);

    T newInstance();

    void mergeFromBytes(T message, byte[] buffer, int offset, int len, DecoderState options) throws ProtocolException;

    int getSerializedSize(T message);
}
