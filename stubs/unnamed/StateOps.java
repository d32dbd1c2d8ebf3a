// Stands in for protobuf's MapFieldSchema: the operations on a message's map fields.
package unnamed;

public interface StateOps {
    Object newEmpty();

    Object merge(Object dst, Object src);

    Object copy(Object map);

    void verifyEmpty(Object map);

    Object freeze(Object map);

    void throwUnsupported();

    Object markMutable(Object map);

    boolean isMutable(Object map);
}
