// Stands in for protobuf's ListFieldSchemaFull behind ListSchema: hands on to MutableListSchema.
package unnamed;

public final class UnsafeListSchema extends ListSchema {
    private final MutableListSchema full = new MutableListSchema();

    @Override
    public void mergeLists(long offset, Object to, Object from) {
        full.mergeLists(offset, to, from);
    }

    @Override
    public void mutableListAt(long offset, Object message) {
        full.mutableListAt(offset, message);
    }
}
