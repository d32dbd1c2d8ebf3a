// Stands in for protobuf's ListFieldSchemaLite behind ListSchema: protobuf lists at a field offset, copied when frozen before a change.
package unnamed;

public final class SafeListSchema extends ListSchema {
    private final ProtoListMerger lite = new ProtoListMerger();

    @Override
    public void mergeLists(long offset, Object to, Object from) {
        lite.mergeLists(offset, to, from);
    }

    @Override
    public void mutableListAt(long offset, Object message) {
        ProtoList list = (ProtoList) UnsafeFields.getObject(offset, message);
        if (!list.isModifiable()) {
            int size = list.size();
            UnsafeFields.putObject(offset, message, list.withCapacity(size == 0 ? 10 : size * 2));
        }
    }
}
