// Stands in for protobuf's ListFieldSchema as the lite (ProtobufList) schema extends it: merging and freezing list fields at a field offset.
package unnamed;

public abstract class ListFieldHandler {
    public abstract void makeImmutable(long offset, Object message);

    public abstract void mergeLists(long offset, Object to, Object from);
}
